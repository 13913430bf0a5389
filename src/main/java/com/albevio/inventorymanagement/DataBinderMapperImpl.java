/*
 * Maps the app's layout resource ids to the binding classes that wrap those layouts, and maps tag
 * strings and binding ids back to ids and names. A request in getDataBinder first turns the
 * resource id into a compact internal number from 1 to 53 through INTERNAL_LAYOUT_ID_LOOKUP. It
 * then checks the root view's tag and sends the number to one of two switch methods, each covering
 * at most 50 numbers. That method builds the binding only when the tag is the exact string
 * expected for that layout. All lookup tables are static, filled once when their class is
 * initialized, and only read afterwards.
 */
package com.albevio.inventorymanagement;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.albevio.inventorymanagement.databinding.ActivityAddProductBindingImpl;
import com.albevio.inventorymanagement.databinding.ActivityAllProductBindingImpl;
import com.albevio.inventorymanagement.databinding.ActivityAllTransactionListBindingImpl;
import com.albevio.inventorymanagement.databinding.ActivityCollaboratorBindingImpl;
import com.albevio.inventorymanagement.databinding.ActivityCreateBussinessBindingImpl;
import com.albevio.inventorymanagement.databinding.ActivityDashBindingImpl;
import com.albevio.inventorymanagement.databinding.ActivityDrawerBindingImpl;
import com.albevio.inventorymanagement.databinding.ActivityEditCollaboratorBindingImpl;
import com.albevio.inventorymanagement.databinding.ActivityFilterBindingImpl;
import com.albevio.inventorymanagement.databinding.ActivityHelpBindingImpl;
import com.albevio.inventorymanagement.databinding.ActivityHomeBindingImpl;
import com.albevio.inventorymanagement.databinding.ActivityIntroductionBindingImpl;
import com.albevio.inventorymanagement.databinding.ActivityJoinToBussinessBindingImpl;
import com.albevio.inventorymanagement.databinding.ActivityLoginBindingImpl;
import com.albevio.inventorymanagement.databinding.ActivityLowStockBindingImpl;
import com.albevio.inventorymanagement.databinding.ActivityMyBusinessBindingImpl;
import com.albevio.inventorymanagement.databinding.ActivityMyReportsBindingImpl;
import com.albevio.inventorymanagement.databinding.ActivityNotificationBindingImpl;
import com.albevio.inventorymanagement.databinding.ActivityProfileBindingImpl;
import com.albevio.inventorymanagement.databinding.ActivityScannerBindingImpl;
import com.albevio.inventorymanagement.databinding.ActivitySearchProductBindingImpl;
import com.albevio.inventorymanagement.databinding.ActivitySettingBindingImpl;
import com.albevio.inventorymanagement.databinding.ActivitySplashBindingImpl;
import com.albevio.inventorymanagement.databinding.ActivitySubscriptionBindingImpl;
import com.albevio.inventorymanagement.databinding.ActivityTermsServicesBindingImpl;
import com.albevio.inventorymanagement.databinding.ActivityTransactionBindingImpl;
import com.albevio.inventorymanagement.databinding.AdapterMybusinessBindingImpl;
import com.albevio.inventorymanagement.databinding.CollaboratorBarcodeDialogBindingImpl;
import com.albevio.inventorymanagement.databinding.CurrencyDialogBindingImpl;
import com.albevio.inventorymanagement.databinding.DialogTransactionInfoBindingImpl;
import com.albevio.inventorymanagement.databinding.FilterDialogBindingImpl;
import com.albevio.inventorymanagement.databinding.ItemLoadingBindingImpl;
import com.albevio.inventorymanagement.databinding.LayoutCollboratorAdapterBindingImpl;
import com.albevio.inventorymanagement.databinding.LayoutDashboardtransactionDetailDialogBindingImpl;
import com.albevio.inventorymanagement.databinding.LayoutDashbordProductDetailDialogBindingImpl;
import com.albevio.inventorymanagement.databinding.LayoutDeleteDialogBindingImpl;
import com.albevio.inventorymanagement.databinding.LayoutEditProfileDialogBindingImpl;
import com.albevio.inventorymanagement.databinding.LayoutExportDialogBindingImpl;
import com.albevio.inventorymanagement.databinding.LayoutLowStockAdapterBindingImpl;
import com.albevio.inventorymanagement.databinding.LayoutProductAdapterBindingImpl;
import com.albevio.inventorymanagement.databinding.LayoutProductDetailDialogBindingImpl;
import com.albevio.inventorymanagement.databinding.LayoutReportsAdapterBindingImpl;
import com.albevio.inventorymanagement.databinding.LayoutSearchProductAdapterBindingImpl;
import com.albevio.inventorymanagement.databinding.LayoutServermaintananceDialogBindingImpl;
import com.albevio.inventorymanagement.databinding.LayoutSnackbarBindingImpl;
import com.albevio.inventorymanagement.databinding.LayoutSubscriptionDialogBindingImpl;
import com.albevio.inventorymanagement.databinding.LayoutTransactionAdapterBindingImpl;
import com.albevio.inventorymanagement.databinding.LayoutUpdateappDialogBindingImpl;
import com.albevio.inventorymanagement.databinding.LogoutDialogBindingImpl;
import com.albevio.inventorymanagement.databinding.NavHeaderMainBindingImpl;
import com.albevio.inventorymanagement.databinding.PdfRenameDialogBindingImpl;
import com.albevio.inventorymanagement.databinding.ToolbarBindingImpl;
import com.albevio.inventorymanagement.databinding.ViewCurrencyadapterBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the mapper for this module's layouts: every layout it knows appears three times (an
 * internal constant, an entry in INTERNAL_LAYOUT_ID_LOOKUP and an entry in InnerLayoutIdLookup),
 * plus one switch case, and all four must be changed together when a layout is added, renamed or
 * removed.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal layout numbers run densely from 1 to 53 with no gaps. Zero is never used because
   * SparseIntArray.get returns 0 for a missing key, so 0 has to mean "not one of this module's
   * layouts".
   */
  private static final int LAYOUT_ACTIVITYADDPRODUCT = 1;

  private static final int LAYOUT_ACTIVITYALLPRODUCT = 2;

  private static final int LAYOUT_ACTIVITYALLTRANSACTIONLIST = 3;

  private static final int LAYOUT_ACTIVITYCOLLABORATOR = 4;

  private static final int LAYOUT_ACTIVITYCREATEBUSSINESS = 5;

  private static final int LAYOUT_ACTIVITYDASH = 6;

  private static final int LAYOUT_ACTIVITYDRAWER = 7;

  private static final int LAYOUT_ACTIVITYEDITCOLLABORATOR = 8;

  private static final int LAYOUT_ACTIVITYFILTER = 9;

  private static final int LAYOUT_ACTIVITYHELP = 10;

  private static final int LAYOUT_ACTIVITYHOME = 11;

  private static final int LAYOUT_ACTIVITYINTRODUCTION = 12;

  private static final int LAYOUT_ACTIVITYJOINTOBUSSINESS = 13;

  private static final int LAYOUT_ACTIVITYLOGIN = 14;

  private static final int LAYOUT_ACTIVITYLOWSTOCK = 15;

  private static final int LAYOUT_ACTIVITYMYBUSINESS = 16;

  private static final int LAYOUT_ACTIVITYMYREPORTS = 17;

  private static final int LAYOUT_ACTIVITYNOTIFICATION = 18;

  private static final int LAYOUT_ACTIVITYPROFILE = 19;

  private static final int LAYOUT_ACTIVITYSCANNER = 20;

  private static final int LAYOUT_ACTIVITYSEARCHPRODUCT = 21;

  private static final int LAYOUT_ACTIVITYSETTING = 22;

  private static final int LAYOUT_ACTIVITYSPLASH = 23;

  private static final int LAYOUT_ACTIVITYSUBSCRIPTION = 24;

  private static final int LAYOUT_ACTIVITYTERMSSERVICES = 25;

  private static final int LAYOUT_ACTIVITYTRANSACTION = 26;

  private static final int LAYOUT_ADAPTERMYBUSINESS = 27;

  private static final int LAYOUT_COLLABORATORBARCODEDIALOG = 28;

  private static final int LAYOUT_CURRENCYDIALOG = 29;

  private static final int LAYOUT_DIALOGTRANSACTIONINFO = 30;

  private static final int LAYOUT_FILTERDIALOG = 31;

  private static final int LAYOUT_ITEMLOADING = 32;

  private static final int LAYOUT_LAYOUTCOLLBORATORADAPTER = 33;

  private static final int LAYOUT_LAYOUTDASHBOARDTRANSACTIONDETAILDIALOG = 34;

  private static final int LAYOUT_LAYOUTDASHBORDPRODUCTDETAILDIALOG = 35;

  private static final int LAYOUT_LAYOUTDELETEDIALOG = 36;

  private static final int LAYOUT_LAYOUTEDITPROFILEDIALOG = 37;

  private static final int LAYOUT_LAYOUTEXPORTDIALOG = 38;

  private static final int LAYOUT_LAYOUTLOWSTOCKADAPTER = 39;

  private static final int LAYOUT_LAYOUTPRODUCTADAPTER = 40;

  private static final int LAYOUT_LAYOUTPRODUCTDETAILDIALOG = 41;

  private static final int LAYOUT_LAYOUTREPORTSADAPTER = 42;

  private static final int LAYOUT_LAYOUTSEARCHPRODUCTADAPTER = 43;

  private static final int LAYOUT_LAYOUTSERVERMAINTANANCEDIALOG = 44;

  private static final int LAYOUT_LAYOUTSNACKBAR = 45;

  private static final int LAYOUT_LAYOUTSUBSCRIPTIONDIALOG = 46;

  private static final int LAYOUT_LAYOUTTRANSACTIONADAPTER = 47;

  private static final int LAYOUT_LAYOUTUPDATEAPPDIALOG = 48;

  private static final int LAYOUT_LOGOUTDIALOG = 49;

  /**
   * The value 50 is the last number handled by internalGetViewDataBinding0, since (50 - 1) / 50 =
   * 0; any constant above 50 must be matched by a case in internalGetViewDataBinding1 instead.
   */
  private static final int LAYOUT_NAVHEADERMAIN = 50;

  /**
   * The first number routed to the second group: (51 - 1) / 50 = 1, so this layout is built in
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_PDFRENAMEDIALOG = 51;

  private static final int LAYOUT_TOOLBAR = 52;

  /**
   * The highest internal number, which also equals the number of layouts and the initial capacity
   * given to both lookup tables below.
   */
  private static final int LAYOUT_VIEWCURRENCYADAPTER = 53;

  /**
   * Translates an R.layout resource id, whose value is arbitrary, into the dense internal number
   * used by the switch statements. The capacity of 53 only sizes the backing arrays up front; more
   * entries would still fit.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(53);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table.
    // Each put pairs one resource id with its constant, so a duplicate resource id here would
    // silently overwrite the earlier pair.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_product, LAYOUT_ACTIVITYADDPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_product, LAYOUT_ACTIVITYALLPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_transaction_list, LAYOUT_ACTIVITYALLTRANSACTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collaborator, LAYOUT_ACTIVITYCOLLABORATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_bussiness, LAYOUT_ACTIVITYCREATEBUSSINESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dash, LAYOUT_ACTIVITYDASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drawer, LAYOUT_ACTIVITYDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_collaborator, LAYOUT_ACTIVITYEDITCOLLABORATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter, LAYOUT_ACTIVITYFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help, LAYOUT_ACTIVITYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_introduction, LAYOUT_ACTIVITYINTRODUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_join_to_bussiness, LAYOUT_ACTIVITYJOINTOBUSSINESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_low_stock, LAYOUT_ACTIVITYLOWSTOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_business, LAYOUT_ACTIVITYMYBUSINESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_reports, LAYOUT_ACTIVITYMYREPORTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification, LAYOUT_ACTIVITYNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scanner, LAYOUT_ACTIVITYSCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_product, LAYOUT_ACTIVITYSEARCHPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscription, LAYOUT_ACTIVITYSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_terms_services, LAYOUT_ACTIVITYTERMSSERVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transaction, LAYOUT_ACTIVITYTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_mybusiness, LAYOUT_ADAPTERMYBUSINESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.collaborator_barcode_dialog, LAYOUT_COLLABORATORBARCODEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.currency_dialog, LAYOUT_CURRENCYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_transaction_info, LAYOUT_DIALOGTRANSACTIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_dialog, LAYOUT_FILTERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_loading, LAYOUT_ITEMLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_collborator_adapter, LAYOUT_LAYOUTCOLLBORATORADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dashboardtransaction_detail_dialog, LAYOUT_LAYOUTDASHBOARDTRANSACTIONDETAILDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dashbord_product_detail_dialog, LAYOUT_LAYOUTDASHBORDPRODUCTDETAILDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_delete_dialog, LAYOUT_LAYOUTDELETEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_edit_profile_dialog, LAYOUT_LAYOUTEDITPROFILEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_export_dialog, LAYOUT_LAYOUTEXPORTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_low_stock_adapter, LAYOUT_LAYOUTLOWSTOCKADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_product_adapter, LAYOUT_LAYOUTPRODUCTADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_product_detail_dialog, LAYOUT_LAYOUTPRODUCTDETAILDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_reports_adapter, LAYOUT_LAYOUTREPORTSADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_product_adapter, LAYOUT_LAYOUTSEARCHPRODUCTADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_servermaintanance_dialog, LAYOUT_LAYOUTSERVERMAINTANANCEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_snackbar, LAYOUT_LAYOUTSNACKBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_subscription_dialog, LAYOUT_LAYOUTSUBSCRIPTIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_transaction_adapter, LAYOUT_LAYOUTTRANSACTIONADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_updateapp_dialog, LAYOUT_LAYOUTUPDATEAPPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.logout_dialog, LAYOUT_LOGOUTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_header_main, LAYOUT_NAVHEADERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdf_rename_dialog, LAYOUT_PDFRENAMEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, LAYOUT_TOOLBAR);
    // Last entry; the table now holds 53 pairs, one for each constant above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_currencyadapter, LAYOUT_VIEWCURRENCYADAPTER);
  }

  /**
   * Handles internal numbers 1 through 50. For a number it recognizes it either returns a new
   * binding or throws; it returns null only when the number has no case here. The tag is compared
   * with String.equals called on the literal, so a non-matching object of any type fails the check
   * instead of causing a cast error.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Example: a root view inflated from activity_add_product gives internal id 1, and its tag
      // must be exactly "layout/activity_add_product_0" for the binding to be created.
      case  LAYOUT_ACTIVITYADDPRODUCT: {
        // The expected tag string is fixed per layout; a view whose tag holds anything else, even
        // another layout's valid tag, does not get this binding.
        if ("layout/activity_add_product_0".equals(tag)) {
          return new ActivityAddProductBindingImpl(component, view);
        }
        // A wrong tag means the view was not inflated from the layout the caller named. The method
        // throws instead of returning null, so the mismatch surfaces at once, and the message
        // carries the received tag for diagnosis.
        throw new IllegalArgumentException("The tag for activity_add_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALLPRODUCT: {
        if ("layout/activity_all_product_0".equals(tag)) {
          return new ActivityAllProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_all_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALLTRANSACTIONLIST: {
        if ("layout/activity_all_transaction_list_0".equals(tag)) {
          return new ActivityAllTransactionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_all_transaction_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOLLABORATOR: {
        if ("layout/activity_collaborator_0".equals(tag)) {
          return new ActivityCollaboratorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_collaborator is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATEBUSSINESS: {
        if ("layout/activity_create_bussiness_0".equals(tag)) {
          return new ActivityCreateBussinessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_bussiness is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDASH: {
        if ("layout/activity_dash_0".equals(tag)) {
          return new ActivityDashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDRAWER: {
        if ("layout/activity_drawer_0".equals(tag)) {
          return new ActivityDrawerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_drawer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITCOLLABORATOR: {
        if ("layout/activity_edit_collaborator_0".equals(tag)) {
          return new ActivityEditCollaboratorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_collaborator is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFILTER: {
        if ("layout/activity_filter_0".equals(tag)) {
          return new ActivityFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHELP: {
        if ("layout/activity_help_0".equals(tag)) {
          return new ActivityHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOME: {
        if ("layout/activity_home_0".equals(tag)) {
          return new ActivityHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINTRODUCTION: {
        if ("layout/activity_introduction_0".equals(tag)) {
          return new ActivityIntroductionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_introduction is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYJOINTOBUSSINESS: {
        if ("layout/activity_join_to_bussiness_0".equals(tag)) {
          return new ActivityJoinToBussinessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_join_to_bussiness is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOWSTOCK: {
        if ("layout/activity_low_stock_0".equals(tag)) {
          return new ActivityLowStockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_low_stock is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYBUSINESS: {
        if ("layout/activity_my_business_0".equals(tag)) {
          return new ActivityMyBusinessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_business is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYREPORTS: {
        if ("layout/activity_my_reports_0".equals(tag)) {
          return new ActivityMyReportsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_reports is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTIFICATION: {
        if ("layout/activity_notification_0".equals(tag)) {
          return new ActivityNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROFILE: {
        if ("layout/activity_profile_0".equals(tag)) {
          return new ActivityProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCANNER: {
        if ("layout/activity_scanner_0".equals(tag)) {
          return new ActivityScannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scanner is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHPRODUCT: {
        if ("layout/activity_search_product_0".equals(tag)) {
          return new ActivitySearchProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUBSCRIPTION: {
        if ("layout/activity_subscription_0".equals(tag)) {
          return new ActivitySubscriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_subscription is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTERMSSERVICES: {
        if ("layout/activity_terms_services_0".equals(tag)) {
          return new ActivityTermsServicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_terms_services is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRANSACTION: {
        if ("layout/activity_transaction_0".equals(tag)) {
          return new ActivityTransactionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_transaction is invalid. Received: " + tag);
      }
      // List item and dialog layouts go through the same tag check as full screens; the mapper
      // makes no distinction between them.
      case  LAYOUT_ADAPTERMYBUSINESS: {
        if ("layout/adapter_mybusiness_0".equals(tag)) {
          return new AdapterMybusinessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_mybusiness is invalid. Received: " + tag);
      }
      case  LAYOUT_COLLABORATORBARCODEDIALOG: {
        if ("layout/collaborator_barcode_dialog_0".equals(tag)) {
          return new CollaboratorBarcodeDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for collaborator_barcode_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_CURRENCYDIALOG: {
        if ("layout/currency_dialog_0".equals(tag)) {
          return new CurrencyDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for currency_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTRANSACTIONINFO: {
        if ("layout/dialog_transaction_info_0".equals(tag)) {
          return new DialogTransactionInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_transaction_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FILTERDIALOG: {
        if ("layout/filter_dialog_0".equals(tag)) {
          return new FilterDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for filter_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOADING: {
        if ("layout/item_loading_0".equals(tag)) {
          return new ItemLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOLLBORATORADAPTER: {
        if ("layout/layout_collborator_adapter_0".equals(tag)) {
          return new LayoutCollboratorAdapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_collborator_adapter is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDASHBOARDTRANSACTIONDETAILDIALOG: {
        if ("layout/layout_dashboardtransaction_detail_dialog_0".equals(tag)) {
          return new LayoutDashboardtransactionDetailDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dashboardtransaction_detail_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDASHBORDPRODUCTDETAILDIALOG: {
        if ("layout/layout_dashbord_product_detail_dialog_0".equals(tag)) {
          return new LayoutDashbordProductDetailDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dashbord_product_detail_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDELETEDIALOG: {
        if ("layout/layout_delete_dialog_0".equals(tag)) {
          return new LayoutDeleteDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_delete_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEDITPROFILEDIALOG: {
        if ("layout/layout_edit_profile_dialog_0".equals(tag)) {
          return new LayoutEditProfileDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_edit_profile_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEXPORTDIALOG: {
        if ("layout/layout_export_dialog_0".equals(tag)) {
          return new LayoutExportDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_export_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOWSTOCKADAPTER: {
        if ("layout/layout_low_stock_adapter_0".equals(tag)) {
          return new LayoutLowStockAdapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_low_stock_adapter is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPRODUCTADAPTER: {
        if ("layout/layout_product_adapter_0".equals(tag)) {
          return new LayoutProductAdapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_product_adapter is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPRODUCTDETAILDIALOG: {
        if ("layout/layout_product_detail_dialog_0".equals(tag)) {
          return new LayoutProductDetailDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_product_detail_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREPORTSADAPTER: {
        if ("layout/layout_reports_adapter_0".equals(tag)) {
          return new LayoutReportsAdapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_reports_adapter is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSEARCHPRODUCTADAPTER: {
        if ("layout/layout_search_product_adapter_0".equals(tag)) {
          return new LayoutSearchProductAdapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_product_adapter is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSERVERMAINTANANCEDIALOG: {
        if ("layout/layout_servermaintanance_dialog_0".equals(tag)) {
          return new LayoutServermaintananceDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_servermaintanance_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSNACKBAR: {
        if ("layout/layout_snackbar_0".equals(tag)) {
          return new LayoutSnackbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_snackbar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSUBSCRIPTIONDIALOG: {
        if ("layout/layout_subscription_dialog_0".equals(tag)) {
          return new LayoutSubscriptionDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_subscription_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTRANSACTIONADAPTER: {
        if ("layout/layout_transaction_adapter_0".equals(tag)) {
          return new LayoutTransactionAdapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_transaction_adapter is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTUPDATEAPPDIALOG: {
        if ("layout/layout_updateapp_dialog_0".equals(tag)) {
          return new LayoutUpdateappDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_updateapp_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGOUTDIALOG: {
        if ("layout/logout_dialog_0".equals(tag)) {
          return new LogoutDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for logout_dialog is invalid. Received: " + tag);
      }
      // Last case of the first group; layouts numbered 51 and above must not be added here,
      // because getDataBinder never routes them to this method.
      case  LAYOUT_NAVHEADERMAIN: {
        if ("layout/nav_header_main_0".equals(tag)) {
          return new NavHeaderMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nav_header_main is invalid. Received: " + tag);
      }
    }
    // Reached only when the number has no case in this group, which the routing in getDataBinder
    // keeps from happening for numbers 1 to 50. Callers then see null, the same as for an unknown
    // layout.
    return null;
  }

  /**
   * Handles internal numbers 51 through 53 with the same rule as the first group: an exact tag
   * match returns a new binding, any other tag throws IllegalArgumentException.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_PDFRENAMEDIALOG: {
        if ("layout/pdf_rename_dialog_0".equals(tag)) {
          return new PdfRenameDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pdf_rename_dialog is invalid. Received: " + tag);
      }
      // Example: R.layout.toolbar maps to 52, (52 - 1) / 50 = 1 routes here, and a root tag of
      // "layout/toolbar_0" yields a ToolbarBindingImpl.
      case  LAYOUT_TOOLBAR: {
        if ("layout/toolbar_0".equals(tag)) {
          return new ToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCURRENCYADAPTER: {
        if ("layout/view_currencyadapter_0".equals(tag)) {
          return new ViewCurrencyadapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_currencyadapter is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case from 51 to 53; the caller receives null.
    return null;
  }

  /**
   * Entry point for a layout with a single root view. It returns null for a layout this module
   * does not know, throws for an untagged or wrongly tagged root, and otherwise returns a freshly
   * constructed binding for each call, never a cached one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id that was never put in the table yields the SparseIntArray default of 0, for
    // example a layout belonging to another module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero falls through to the final null, so ids from other modules are left for other mappers
    // without touching the view.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Checked before dispatch so that an untagged view gets a clear error here; without it the
      // group methods would report it as an invalid tag with "Received: null".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into groups of 50 per lookup method
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          // Covers internal ids 1 to 50.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Covers internal ids 51 to 53.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for a layout id missing from the table, so the caller can try another mapper.
    return null;
  }

  /**
   * Variant for a layout inflated with several root views. It returns null for a null or empty
   * array and for an unknown layout id, and it throws when the first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guarding here keeps views[0] below from throwing ArrayIndexOutOfBoundsException or
    // NullPointerException on an empty or null array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method; 0 means the id is not one of this module's
    // layouts.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // After the checks no binding is built in this method, so null is returned in every case that
    // does not throw.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its R.layout resource id. The result can be
   * fed back into getDataBinder: for example "layout/toolbar_0" gives R.layout.toolbar, which then
   * maps to internal id 52.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without consulting the map, matching the "not found" result below.
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers, and get returns null for a tag it does not contain.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Checking for null before unboxing avoids a NullPointerException; an unknown tag such as
    // "layout/missing_0" therefore gives 0 instead of throwing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id from 0 to 3 into its name; any other id yields null, because
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the other mappers this one depends on, so layouts and binding ids from the base
   * adapters library can be resolved too. A new list with a new mapper instance is built on every
   * call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added on the next line.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table in its own nested class; by Java's class initialization rules the
   * table is built only when convertBrIdToString first reads sKeys, not when the outer class
   * loads.
   */
  private static class InnerBrLookup {
    /**
     * Four slots for the ids 0 to 3 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 is paired with "_all"; the other three ids carry the variable names used by the
      // layouts' bindings.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "data1");
      sKeys.put(3, "data2");
    }
  }

  /**
   * Holds the tag-to-layout map in a nested class so that, by Java's class initialization rules,
   * the map is filled only on the first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for the 53 tags below. As with any HashMap, the capacity is only a starting size, and
     * with the default load factor the table may grow while it is being filled.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(53);

    static {
      // Each key is the exact tag string the matching switch case compares against, so a key
      // changed here but not in its case would break the round trip from tag to layout id to
      // binding.
      sKeys.put("layout/activity_add_product_0", R.layout.activity_add_product);
      sKeys.put("layout/activity_all_product_0", R.layout.activity_all_product);
      sKeys.put("layout/activity_all_transaction_list_0", R.layout.activity_all_transaction_list);
      sKeys.put("layout/activity_collaborator_0", R.layout.activity_collaborator);
      sKeys.put("layout/activity_create_bussiness_0", R.layout.activity_create_bussiness);
      sKeys.put("layout/activity_dash_0", R.layout.activity_dash);
      sKeys.put("layout/activity_drawer_0", R.layout.activity_drawer);
      sKeys.put("layout/activity_edit_collaborator_0", R.layout.activity_edit_collaborator);
      sKeys.put("layout/activity_filter_0", R.layout.activity_filter);
      sKeys.put("layout/activity_help_0", R.layout.activity_help);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_introduction_0", R.layout.activity_introduction);
      sKeys.put("layout/activity_join_to_bussiness_0", R.layout.activity_join_to_bussiness);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_low_stock_0", R.layout.activity_low_stock);
      sKeys.put("layout/activity_my_business_0", R.layout.activity_my_business);
      sKeys.put("layout/activity_my_reports_0", R.layout.activity_my_reports);
      sKeys.put("layout/activity_notification_0", R.layout.activity_notification);
      sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
      sKeys.put("layout/activity_scanner_0", R.layout.activity_scanner);
      sKeys.put("layout/activity_search_product_0", R.layout.activity_search_product);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_subscription_0", R.layout.activity_subscription);
      sKeys.put("layout/activity_terms_services_0", R.layout.activity_terms_services);
      sKeys.put("layout/activity_transaction_0", R.layout.activity_transaction);
      sKeys.put("layout/adapter_mybusiness_0", R.layout.adapter_mybusiness);
      sKeys.put("layout/collaborator_barcode_dialog_0", R.layout.collaborator_barcode_dialog);
      sKeys.put("layout/currency_dialog_0", R.layout.currency_dialog);
      sKeys.put("layout/dialog_transaction_info_0", R.layout.dialog_transaction_info);
      sKeys.put("layout/filter_dialog_0", R.layout.filter_dialog);
      sKeys.put("layout/item_loading_0", R.layout.item_loading);
      sKeys.put("layout/layout_collborator_adapter_0", R.layout.layout_collborator_adapter);
      sKeys.put("layout/layout_dashboardtransaction_detail_dialog_0", R.layout.layout_dashboardtransaction_detail_dialog);
      sKeys.put("layout/layout_dashbord_product_detail_dialog_0", R.layout.layout_dashbord_product_detail_dialog);
      sKeys.put("layout/layout_delete_dialog_0", R.layout.layout_delete_dialog);
      sKeys.put("layout/layout_edit_profile_dialog_0", R.layout.layout_edit_profile_dialog);
      sKeys.put("layout/layout_export_dialog_0", R.layout.layout_export_dialog);
      sKeys.put("layout/layout_low_stock_adapter_0", R.layout.layout_low_stock_adapter);
      sKeys.put("layout/layout_product_adapter_0", R.layout.layout_product_adapter);
      sKeys.put("layout/layout_product_detail_dialog_0", R.layout.layout_product_detail_dialog);
      sKeys.put("layout/layout_reports_adapter_0", R.layout.layout_reports_adapter);
      sKeys.put("layout/layout_search_product_adapter_0", R.layout.layout_search_product_adapter);
      sKeys.put("layout/layout_servermaintanance_dialog_0", R.layout.layout_servermaintanance_dialog);
      sKeys.put("layout/layout_snackbar_0", R.layout.layout_snackbar);
      sKeys.put("layout/layout_subscription_dialog_0", R.layout.layout_subscription_dialog);
      sKeys.put("layout/layout_transaction_adapter_0", R.layout.layout_transaction_adapter);
      sKeys.put("layout/layout_updateapp_dialog_0", R.layout.layout_updateapp_dialog);
      sKeys.put("layout/logout_dialog_0", R.layout.logout_dialog);
      sKeys.put("layout/nav_header_main_0", R.layout.nav_header_main);
      sKeys.put("layout/pdf_rename_dialog_0", R.layout.pdf_rename_dialog);
      sKeys.put("layout/toolbar_0", R.layout.toolbar);
      // Last of 53 entries, one for every layout in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/view_currencyadapter_0", R.layout.view_currencyadapter);
    }
  }
}

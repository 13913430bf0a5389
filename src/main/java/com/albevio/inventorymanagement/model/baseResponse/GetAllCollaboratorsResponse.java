/*
 * Wraps the 'data' array of a collaborators response as a list of GetAllCollaboratorsData; the
 * list stays null until Gson fills it or setData is called.
 */
package com.albevio.inventorymanagement.model.baseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAllCollaboratorsResponse {

    @SerializedName("data")
    @Expose
    private List<GetAllCollaboratorsData> data = null;

    public List<GetAllCollaboratorsData> getData() {
        return data;
    }

    public void setData(List<GetAllCollaboratorsData> data) {
        this.data = data;
    }

}

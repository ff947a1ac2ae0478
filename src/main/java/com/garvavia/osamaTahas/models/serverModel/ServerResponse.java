package com.garvavia.osamaTahas.models.serverModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The fields that every reply of the hospital server carries; the error bodies hold them too.
 */
public class ServerResponse {

    @SerializedName("return_code")
    @Expose
    private String returnCode;
    @SerializedName("return_message")
    @Expose
    private String returnMessage;

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getReturnMessage() {
        return returnMessage;
    }

    public void setReturnMessage(String returnMessage) {
        this.returnMessage = returnMessage;
    }
}

package com.norvedor.model;

/** One installed WhatsApp app offered in the share sheet. */
public class WhatsappShareModel {
    public int id;
    public String packagename;

    public String getPackagename() {
        return packagename;
    }
}

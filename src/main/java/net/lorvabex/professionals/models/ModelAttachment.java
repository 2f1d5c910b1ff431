package net.lorvabex.professionals.models;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * An attachment shown in the attachment dialog and the image slider: an image or a PDF, with its
 * link, title and labels. The loaded bitmap is kept only in memory.
 */
public class ModelAttachment implements Serializable {
    public int id;
    public String idText;
    public String title;
    public String subtitle;
    public String description;
    public String url;
    public String link;
    public String src;
    public String fileName;
    public boolean isPdf;
    public boolean isAttachment;
    public transient Bitmap bitmap;
    /** Whether the file is still on the device (at localPath) rather than at url. */
    public boolean isLocal;
    public String localPath;

    /** The caption the viewers show (the title), under the name the queue screen sets it by. */
    public String getLabel() {
        return title;
    }

    public void setLabel(String label) {
        this.title = label;
    }

    /** The date line the viewers show (the subtitle), under the name the queue screen sets it by. */
    public String getDate() {
        return subtitle;
    }

    public void setDate(String date) {
        this.subtitle = date;
    }
}

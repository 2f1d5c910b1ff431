/*
 * Holds one queue entry read from JSON: its id, enqueue time, patient and visit. It also carries a
 * local expanded flag that is changed only through its accessors.
 */
package net.lorvabex.professionals.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

@Keep
public class ModelQueue implements Serializable {
    @SerializedName("id")
    public String id;
    @SerializedName("enqueued_at")
    public String enqueuedAt;
    @SerializedName("patient")
    public ModelUser patient;
    @SerializedName("visit")
    public ModelVisit visit;


    private Boolean expanded = false;

    /**
     * An instance method that returns a new queue with only enqueuedAt and visit set. The object
     * it is called on is not changed.
     */
    public ModelQueue create(String id, String title, String subTitle, String enqueuedAt, ModelVisit visit) {
        ModelQueue queue = new ModelQueue();
        queue.enqueuedAt = enqueuedAt;
        queue.visit = visit;
        return queue;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ModelUser getPatient() {
        return patient;
    }

    public void setPatient(ModelUser patient) {
        this.patient = patient;
    }

    public ModelVisit getVisit() {
        return visit;
    }

    public void setEnqueuedAt(String enqueuedAt) {
        this.enqueuedAt = enqueuedAt;
    }

    public Boolean getExpanded() {
        return expanded;
    }

    public void setExpanded(Boolean expanded) {
        this.expanded = expanded;
    }

    public String getEnqueuedAt() {
        return enqueuedAt;
    }


    public void setVisit(ModelVisit visit) {
        this.visit = visit;
    }
}

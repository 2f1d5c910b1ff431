package model;

import com.google.gson.annotations.SerializedName;

/**
 * One step of the doctor's profile onboarding (profile "onboarding.steps"): which step, and
 * whether it is done.
 */
public class OnboardingStep {
    @SerializedName("key")
    public String key;

    @SerializedName("completed")
    public boolean completed;
}

package items;

import com.google.gson.annotations.SerializedName;

/**
 * One question of the FAQ list with its answer, as the faqs endpoint sends it.
 */
public final class FaqItem {
    @SerializedName("question")
    public String question;

    @SerializedName("answer")
    public String answer;
}

package app.earnings.models;

import net.lorvabex.professionals.models.BaseModel;

/**
 * Response wrapper whose "data" member holds the earnings summary; it is null when the key is
 * missing.
 */
public final class EarningsResponse extends BaseModel {
    @json.JsonKey("data")
    private EarningDetails data;

    public final EarningDetails getData() {
        return this.data;
    }
}

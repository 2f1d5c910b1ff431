package entities;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import net.lorvabex.professionals.models.Address;

/**
 * A doctor's clinic (chamber): its id, name and address, as listed in the profile and edited in
 * the clinic form.
 */
@Keep
public class Clinic implements Serializable {
    @SerializedName("id")
    public int id;

    @SerializedName("name")
    public String name;

    @SerializedName("address")
    public Address address;
}

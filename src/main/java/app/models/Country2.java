package app.models;

/**
 * A country of the dial-code picker: its ISO code, name and calling code (88 for Bangladesh).
 */
public class Country2 {
    public String iso;
    public String name;
    public int code;

    public Country2() {
    }

    public Country2(String iso, String name, int code) {
        this.iso = iso;
        this.name = name;
        this.code = code;
    }
}

/*
 * Checks that LocaleUtils and TextFormatter turn ASCII digits into Bengali digits and back, and
 * that localizeDigits converts only when the language is "bn".
 */
package app.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Bengali and English digit conversion that the Bengali screens show numbers through. */
public class DigitFormattingTest {

    @Test
    public void asciiDigitsBecomeBengaliAndBack() {
        assertEquals("২০২৪", LocaleUtils.toBengaliDigits("2024"));
        // Only digits change: the decimal point in "12.5" passes through unchanged.
        assertEquals("১২.৫", TextFormatter.toBengaliDigits("12.5"));
        assertEquals("2024-12", LocaleUtils.toEnglishDigits("২০২৪-১২"));
    }

    @Test
    public void digitsAreLocalizedOnlyForBengali() {
        assertEquals("৩ দিন", LocaleUtils.localizeDigits("3 দিন", "bn"));
        assertEquals("30", LocaleUtils.localizeDigits("30", "en"));
        // "bn-BD" is left in ASCII, so localizeDigits matches the exact code "bn" and not a prefix
        // of it.
        assertEquals("30", LocaleUtils.localizeDigits("30", "bn-BD"));
    }
}

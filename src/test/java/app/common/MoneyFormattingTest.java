/*
 * Checks how TextFormatter prints taka amounts: thousands grouping, at most two decimals, an
 * optional taka sign, upward rounding and Bengali digits. The JVM default locale is pinned to US
 * around each test so that the separators are fixed.
 */
package app.common;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Taka amounts as the fee, earning and payment screens print them. */
public class MoneyFormattingTest {
    private Locale saved;

    @Before
    public void useUsSeparators() {
        saved = Locale.getDefault();
        Locale.setDefault(Locale.US);
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(saved);
    }

    @Test
    public void takaAmountsGroupThousandsAndKeepTwoDecimals() {
        // 1234.5 prints as "1,234.5", not "1,234.50", so trailing zeros are dropped; the true flag
        // adds the ৳ prefix.
        assertEquals("৳1,234.5", TextFormatter.formatTaka(1234.5, true));
        assertEquals("1,234.57", TextFormatter.formatTaka(1234.567, false));
        // formatDecimal rounds to two places like formatTaka, but it prints without thousands
        // grouping.
        assertEquals("12345.68", TextFormatter.formatDecimal(12345.678));
    }

    @Test
    public void ceilingFormatRoundsUpAtTheSecondDecimal() {
        // 10.001 becomes 10.01, not 10.00, because any remainder past the second decimal rounds
        // up.
        assertEquals("৳10.01", TextFormatter.formatTakaCeil(10.001));
        assertEquals("৳10.5", TextFormatter.formatTakaCeil(10.5));
    }

    @Test
    public void bengaliAmountsKeepTheSymbolAndLocalizeDigits() {
        assertEquals("৳১,২৩৪.৫", TextFormatter.formatAmount(1234.5, true, "bn"));
        assertEquals("1,234.5", TextFormatter.formatAmount(1234.5, false, "en"));
    }
}

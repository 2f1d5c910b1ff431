/*
 * Builds, once at class initialization, a shared list of Country2 entries, each made from a
 * two-letter lowercase code, a display name and a number. The list is filled in a fixed order and
 * read through the public field. Nothing here searches, sorts or deduplicates it. Any lookup a
 * caller does therefore sees entries in insertion order and must cope with several entries sharing
 * one number.
 */
package app.common;

import java.util.ArrayList;

import app.models.Country2;

/**
 * The suppression covers the whole class, so unused-member checks stay quiet even though nothing
 * in this file reads the list.
 */
@SuppressWarnings("UnusedDeclaration")
public final class Countries {
  /**
   * Only the reference is final: the ArrayList itself stays mutable, so a caller that adds,
   * removes or reorders entries changes what every later reader sees. The field is assigned once,
   * in the static block below, before any code can read it.
   */
  public static final ArrayList<Country2> countries;

  static {
    // Runs once, when the JVM initializes this class. The JVM synchronizes class initialization,
    // so concurrent first readers all see the fully filled list. The list starts at default
    // capacity and grows a few times while the entries below are appended.
    countries = new ArrayList<>();
    // This entry sits first, ahead of the name-ordered run that starts with Afghanistan, so index
    // 0 and any first-match scan over the list reach it before all others.
    countries.add(new Country2("bd", "Bangladesh", 88 ));
    // From here on the entries follow English name order, so an entry's position is tied neither
    // to its code nor to its number.
    countries.add(new Country2("af", "Afghanistan", 93 ));
    countries.add(new Country2("al", "Albania", 355 ));
    countries.add(new Country2("dz", "Algeria", 213 ));
    // Some values have four digits with a leading 1, such as 1684 here. Each is stored as a single
    // int, so 1 and 1684 are different values, and a caller matching on the number must compare
    // the whole int, not a prefix of it.
    countries.add(new Country2("as", "American Samoa", 1684 ));
    countries.add(new Country2("ad", "Andorra", 376 ));
    countries.add(new Country2("ao", "Angola", 244 ));
    countries.add(new Country2("ai", "Anguilla", 1264 ));
    countries.add(new Country2("ag", "Antigua and Barbuda", 1268 ));
    countries.add(new Country2("ar", "Argentina", 54 ));
    countries.add(new Country2("am", "Armenia", 374 ));
    countries.add(new Country2("aw", "Aruba", 297 ));
    countries.add(new Country2("au", "Australia", 61 ));
    countries.add(new Country2("at", "Austria", 43 ));
    countries.add(new Country2("az", "Azerbaijan", 994 ));
    countries.add(new Country2("bs", "Bahamas", 1242 ));
    countries.add(new Country2("bh", "Bahrain", 973 ));
    countries.add(new Country2("bb", "Barbados", 1246 ));
    countries.add(new Country2("by", "Belarus", 375 ));
    countries.add(new Country2("be", "Belgium", 32 ));
    countries.add(new Country2("bz", "Belize", 501 ));
    countries.add(new Country2("bj", "Benin", 229 ));
    countries.add(new Country2("bm", "Bermuda", 1441 ));
    countries.add(new Country2("bt", "Bhutan ", 975 ));
    countries.add(new Country2("bo", "Bolivia", 591 ));
    countries.add(new Country2("ba", "Bosnia and Herzegovina", 387 ));
    countries.add(new Country2("bw", "Botswana", 267 ));
    countries.add(new Country2("br", "Brazil", 55 ));
    countries.add(new Country2("io", "British Indian Ocean Territory", 246 ));
    countries.add(new Country2("vg", "British Virgin Islands", 1284 ));
    countries.add(new Country2("bn", "Brunei", 673 ));
    countries.add(new Country2("bg", "Bulgaria", 359 ));
    countries.add(new Country2("bf", "Burkina Faso", 226 ));
    countries.add(new Country2("bi", "Burundi", 257 ));
    countries.add(new Country2("kh", "Cambodia", 855 ));
    countries.add(new Country2("cm", "Cameroon", 237 ));
    // The value 1 is shared by four entries: Canada, Dominican Republic, Puerto Rico and United
    // States. A first-match search by that number returns Canada, since it is appended earliest.
    countries.add(new Country2("ca", "Canada", 1 ));
    countries.add(new Country2("cv", "Cape Verde", 238 ));
    countries.add(new Country2("bq", "Caribbean Netherlands", 599 ));
    countries.add(new Country2("ky", "Cayman Islands", 1345 ));
    countries.add(new Country2("cf", "Central African Republic", 236 ));
    countries.add(new Country2("td", "Chad", 235 ));
    countries.add(new Country2("cl", "Chile", 56 ));
    countries.add(new Country2("cn", "China", 86 ));
    // Christmas Island and Cocos Islands reuse 61 from Australia, so the number alone cannot tell
    // these three apart, while their two-letter codes do differ.
    countries.add(new Country2("cx", "Christmas Island", 61 ));
    countries.add(new Country2("cc", "Cocos Islands", 61 ));
    countries.add(new Country2("co", "Colombia", 57 ));
    countries.add(new Country2("km", "Comoros", 269 ));
    countries.add(new Country2("cd", "Congo (DRC)", 243 ));
    countries.add(new Country2("cg", "Congo (Republic) (Congo-Brazzaville)", 242 ));
    countries.add(new Country2("ck", "Cook Islands", 682 ));
    countries.add(new Country2("cr", "Costa Rica", 506 ));
    // Non-ASCII letters in names are written as Java Unicode escapes, so the source stays plain
    // ASCII while the runtime string holds the accented characters.
    countries.add(new Country2("ci", "C\u00f4te d\u2019Ivoire", 225 ));
    countries.add(new Country2("hr", "Croatia", 385 ));
    countries.add(new Country2("cu", "Cuba", 53 ));
    // Shares 599 with Caribbean Netherlands, which is appended earlier and so wins a first-match
    // search by number.
    countries.add(new Country2("cw", "Cura\u00e7ao", 599 ));
    countries.add(new Country2("cy", "Cyprus ", 357 ));
    countries.add(new Country2("cz", "Czech Republic", 420 ));
    countries.add(new Country2("dk", "Denmark", 45 ));
    countries.add(new Country2("dj", "Djibouti", 253 ));
    countries.add(new Country2("dm", "Dominica", 1767 ));
    // Second of the four entries carrying 1, after Canada.
    countries.add(new Country2("do", "Dominican Republic", 1 ));
    countries.add(new Country2("ec", "Ecuador", 593 ));
    countries.add(new Country2("eg", "Egypt", 20 ));
    countries.add(new Country2("sv", "El Salvador", 503 ));
    countries.add(new Country2("gq", "Equatorial Guinea", 240 ));
    countries.add(new Country2("er", "Eritrea", 291 ));
    countries.add(new Country2("ee", "Estonia", 372 ));
    countries.add(new Country2("et", "Ethiopia", 251 ));
    countries.add(new Country2("fk", "Falkland Islands", 500 ));
    countries.add(new Country2("fo", "Faroe Islands", 298 ));
    countries.add(new Country2("fj", "Fiji", 679 ));
    countries.add(new Country2("fi", "Finland", 358 ));
    countries.add(new Country2("fr", "France", 33 ));
    countries.add(new Country2("gf", "French Guiana", 594 ));
    countries.add(new Country2("pf", "French Polynesia", 689 ));
    countries.add(new Country2("ga", "Gabon", 241 ));
    countries.add(new Country2("gm", "Gambia", 220 ));
    countries.add(new Country2("ge", "Georgia", 995 ));
    countries.add(new Country2("de", "Germany", 49 ));
    countries.add(new Country2("gh", "Ghana", 233 ));
    countries.add(new Country2("gi", "Gibraltar", 350 ));
    countries.add(new Country2("gr", "Greece", 30 ));
    countries.add(new Country2("gl", "Greenland", 299 ));
    countries.add(new Country2("gd", "Grenada", 1473 ));
    countries.add(new Country2("gp", "Guadeloupe", 590 ));
    countries.add(new Country2("gu", "Guam", 1671 ));
    countries.add(new Country2("gt", "Guatemala", 502 ));
    // Guernsey, Isle of Man, Jersey and United Kingdom all carry 44, and Guernsey is the first of
    // them in list order.
    countries.add(new Country2("gg", "Guernsey", 44 ));
    countries.add(new Country2("gn", "Guinea", 224 ));
    countries.add(new Country2("gw", "Guinea-Bissau", 245 ));
    countries.add(new Country2("gy", "Guyana", 592 ));
    countries.add(new Country2("ht", "Haiti", 509 ));
    countries.add(new Country2("hn", "Honduras", 504 ));
    countries.add(new Country2("hk", "Hong Kong", 852 ));
    countries.add(new Country2("hu", "Hungary", 36 ));
    countries.add(new Country2("is", "Iceland", 354 ));
    countries.add(new Country2("in", "India", 91 ));
    countries.add(new Country2("id", "Indonesia", 62 ));
    countries.add(new Country2("ir", "Iran", 98 ));
    countries.add(new Country2("iq", "Iraq", 964 ));
    countries.add(new Country2("ie", "Ireland", 353 ));
    countries.add(new Country2("im", "Isle of Man", 44 ));
    countries.add(new Country2("il", "Israel", 972 ));
    countries.add(new Country2("it", "Italy", 39 ));
    countries.add(new Country2("jm", "Jamaica", 1876 ));
    countries.add(new Country2("jp", "Japan", 81 ));
    countries.add(new Country2("je", "Jersey", 44 ));
    countries.add(new Country2("jo", "Jordan", 962 ));
    // Kazakhstan and Russia both carry 7. Kazakhstan is appended earlier, so a first-match search
    // by 7 picks it.
    countries.add(new Country2("kz", "Kazakhstan", 7 ));
    countries.add(new Country2("ke", "Kenya", 254 ));
    countries.add(new Country2("ki", "Kiribati", 686 ));
    countries.add(new Country2("kw", "Kuwait", 965 ));
    countries.add(new Country2("kg", "Kyrgyzstan", 996 ));
    countries.add(new Country2("la", "Laos", 856 ));
    countries.add(new Country2("lv", "Latvia", 371 ));
    countries.add(new Country2("lb", "Lebanon", 961 ));
    countries.add(new Country2("ls", "Lesotho", 266 ));
    countries.add(new Country2("lr", "Liberia", 231 ));
    countries.add(new Country2("ly", "Libya", 218 ));
    countries.add(new Country2("li", "Liechtenstein", 423 ));
    countries.add(new Country2("lt", "Lithuania", 370 ));
    countries.add(new Country2("lu", "Luxembourg", 352 ));
    countries.add(new Country2("mo", "Macau", 853 ));
    countries.add(new Country2("mk", "Macedonia", 389 ));
    countries.add(new Country2("mg", "Madagascar", 261 ));
    countries.add(new Country2("mw", "Malawi", 265 ));
    countries.add(new Country2("my", "Malaysia", 60 ));
    countries.add(new Country2("mv", "Maldives", 960 ));
    countries.add(new Country2("ml", "Mali", 223 ));
    countries.add(new Country2("mt", "Malta", 356 ));
    countries.add(new Country2("mh", "Marshall Islands", 692 ));
    countries.add(new Country2("mq", "Martinique", 596 ));
    countries.add(new Country2("mr", "Mauritania", 222 ));
    countries.add(new Country2("mu", "Mauritius", 230 ));
    // Mayotte and Réunion both carry 262, and Mayotte comes first.
    countries.add(new Country2("yt", "Mayotte", 262 ));
    countries.add(new Country2("mx", "Mexico", 52 ));
    countries.add(new Country2("fm", "Micronesia", 691 ));
    countries.add(new Country2("md", "Moldova", 373 ));
    countries.add(new Country2("mc", "Monaco", 377 ));
    countries.add(new Country2("mn", "Mongolia", 976 ));
    countries.add(new Country2("me", "Montenegro", 382 ));
    countries.add(new Country2("ms", "Montserrat", 1664 ));
    countries.add(new Country2("ma", "Morocco\u200e", 212 ));
    countries.add(new Country2("mz", "Mozambique", 258 ));
    countries.add(new Country2("mm", "Myanmar", 95 ));
    countries.add(new Country2("na", "Namibia", 264 ));
    countries.add(new Country2("nr", "Nauru", 674 ));
    countries.add(new Country2("np", "Nepal", 977 ));
    countries.add(new Country2("nl", "Netherlands", 31 ));
    countries.add(new Country2("nc", "New Caledonia", 687 ));
    countries.add(new Country2("nz", "New Zealand", 64 ));
    countries.add(new Country2("ni", "Nicaragua", 505 ));
    countries.add(new Country2("ne", "Niger", 227 ));
    countries.add(new Country2("ng", "Nigeria", 234 ));
    countries.add(new Country2("nu", "Niue", 683 ));
    countries.add(new Country2("nf", "Norfolk Island", 672 ));
    countries.add(new Country2("kp", "North Korea", 850 ));
    countries.add(new Country2("mp", "Northern Mariana Islands", 1670 ));
    // Norway carries 47, and so does Svalbard and Jan Mayen further down. Norway is the earlier of
    // the two.
    countries.add(new Country2("no", "Norway", 47 ));
    countries.add(new Country2("om", "Oman", 968 ));
    countries.add(new Country2("pk", "Pakistan", 92 ));
    countries.add(new Country2("pw", "Palau", 680 ));
    countries.add(new Country2("ps", "Palestine", 970 ));
    countries.add(new Country2("pa", "Panama", 507 ));
    countries.add(new Country2("pg", "Papua New Guinea", 675 ));
    countries.add(new Country2("py", "Paraguay", 595 ));
    countries.add(new Country2("pe", "Peru", 51 ));
    countries.add(new Country2("ph", "Philippines", 63 ));
    countries.add(new Country2("pl", "Poland", 48 ));
    countries.add(new Country2("pt", "Portugal", 351 ));
    // Third of the four entries carrying 1.
    countries.add(new Country2("pr", "Puerto Rico", 1 ));
    countries.add(new Country2("qa", "Qatar", 974 ));
    // 262 again, after Mayotte, so a first-match search by 262 never returns this entry.
    countries.add(new Country2("re", "R\u00e9union", 262 ));
    countries.add(new Country2("ro", "Romania", 40 ));
    countries.add(new Country2("ru", "Russia", 7 ));
    countries.add(new Country2("rw", "Rwanda", 250 ));
    // 590 appears three times: Guadeloupe earlier, then Saint Barthélemy and Saint Martin here.
    countries.add(new Country2("bl", "Saint Barth\u00e9lemy", 590 ));
    countries.add(new Country2("sh", "Saint Helena", 290 ));
    countries.add(new Country2("kn", "Saint Kitts and Nevis", 1869 ));
    countries.add(new Country2("lc", "Saint Lucia", 1758 ));
    countries.add(new Country2("mf", "Saint Martin", 590 ));
    countries.add(new Country2("pm", "Saint Pierre and Miquelon", 508 ));
    countries.add(new Country2("vc", "Saint Vincent and the Grenadines", 1784 ));
    countries.add(new Country2("ws", "Samoa", 685 ));
    countries.add(new Country2("sm", "San Marino", 378 ));
    countries.add(new Country2("st", "S\u00e3o Tom\u00e9 and Pr\u00edncipe ", 239 ));
    countries.add(new Country2("sa", "Saudi Arabia", 966 ));
    countries.add(new Country2("sn", "Senegal", 221 ));
    countries.add(new Country2("rs", "Serbia", 381 ));
    countries.add(new Country2("sc", "Seychelles", 248 ));
    countries.add(new Country2("sl", "Sierra Leone", 232 ));
    countries.add(new Country2("sg", "Singapore", 65 ));
    countries.add(new Country2("sx", "Sint Maarten", 1721 ));
    countries.add(new Country2("sk", "Slovakia", 421 ));
    countries.add(new Country2("si", "Slovenia", 386 ));
    countries.add(new Country2("sb", "Solomon Islands", 677 ));
    countries.add(new Country2("so", "Somalia", 252 ));
    countries.add(new Country2("za", "South Africa", 27 ));
    countries.add(new Country2("kr", "South Korea", 82 ));
    countries.add(new Country2("ss", "South Sudan\u200e", 211 ));
    countries.add(new Country2("es", "Spain", 34 ));
    countries.add(new Country2("lk", "Sri Lanka", 94 ));
    countries.add(new Country2("sd", "Sudan", 249 ));
    countries.add(new Country2("sr", "Suriname", 597 ));
    // 47 repeats Norway's value, and the earlier Norway entry wins a first-match search.
    countries.add(new Country2("sj", "Svalbard and Jan Mayen", 47 ));
    countries.add(new Country2("sz", "Swaziland", 268 ));
    countries.add(new Country2("se", "Sweden", 46 ));
    countries.add(new Country2("ch", "Switzerland", 41 ));
    countries.add(new Country2("sy", "Syria", 963 ));
    countries.add(new Country2("tw", "Taiwan", 886 ));
    countries.add(new Country2("tj", "Tajikistan", 992 ));
    countries.add(new Country2("tz", "Tanzania", 255 ));
    countries.add(new Country2("th", "Thailand", 66 ));
    countries.add(new Country2("tl", "Timor-Leste", 670 ));
    countries.add(new Country2("tg", "Togo", 228 ));
    countries.add(new Country2("tk", "Tokelau", 690 ));
    countries.add(new Country2("to", "Tonga", 676 ));
    countries.add(new Country2("tt", "Trinidad and Tobago", 1868 ));
    countries.add(new Country2("tn", "Tunisia", 216 ));
    countries.add(new Country2("tr", "Turkey", 90 ));
    countries.add(new Country2("tm", "Turkmenistan", 993 ));
    countries.add(new Country2("tc", "Turks and Caicos Islands", 1649 ));
    countries.add(new Country2("tv", "Tuvalu", 688 ));
    countries.add(new Country2("vi", "U.S. Virgin Islands", 1340 ));
    countries.add(new Country2("ug", "Uganda", 256 ));
    countries.add(new Country2("ua", "Ukraine", 380 ));
    countries.add(new Country2("ae", "United Arab Emirates\u200e", 971 ));
    // Last of the four entries carrying 44, after Guernsey, Isle of Man and Jersey, so a
    // first-match search by 44 never returns it. Match on the code instead.
    countries.add(new Country2("gb", "United Kingdom", 44 ));
    // Last of the four entries carrying 1, so a first-match search by number never reaches it.
    // Callers wanting this entry should match on the two-letter code.
    countries.add(new Country2("us", "United States", 1 ));
    countries.add(new Country2("uy", "Uruguay", 598 ));
    countries.add(new Country2("uz", "Uzbekistan", 998 ));
    countries.add(new Country2("vu", "Vanuatu", 678 ));
    // Shares 39 with Italy, which is appended earlier.
    countries.add(new Country2("va", "Vatican City", 39 ));
    countries.add(new Country2("ve", "Venezuela", 58 ));
    countries.add(new Country2("vn", "Vietnam", 84 ));
    countries.add(new Country2("wf", "Wallis and Futuna", 681 ));
    // Shares 212 with Morocco, which is appended earlier.
    countries.add(new Country2("eh", "Western Sahara", 212 ));
    countries.add(new Country2("ye", "Yemen", 967 ));
    countries.add(new Country2("zm", "Zambia", 260 ));
    countries.add(new Country2("zw", "Zimbabwe", 263 ));
    // Appended last, after Zimbabwe, not in its name-order place near Albania. It also shares 358
    // with Finland, which comes earlier.
    countries.add(new Country2("ax", "\u00c5land Islands", 358 ));
  }
}

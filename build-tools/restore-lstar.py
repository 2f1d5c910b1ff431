#!/usr/bin/env python3
"""Puts android:lStar (API 31, unknown to API 29's framework-res that aapt links against) back into the
ColorStateListItem styleable of every generated R.java: androidx.core reads
R.styleable.ColorStateListItem_android_lStar at run time, and Robolectric's SDK 35 framework knows the attribute."""
import re, sys, pathlib
LSTAR = 16844359  # android.R.attr.lStar
for path in pathlib.Path(sys.argv[1]).rglob('R.java'):
    s = path.read_text()
    m = re.search(r'(public static final int\[\] ColorStateListItem = \{)([^}]*)(\};)', s)
    if not m or 'ColorStateListItem_android_lStar' in s:
        continue
    ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
    at = sum(1 for i in ids if i < LSTAR)
    ids.insert(at, LSTAR)
    s = s[:m.start(2)] + '\n            ' + ', '.join('0x%08x' % i for i in ids) + '\n        ' + s[m.end(2):]
    s = re.sub(r'(public static final int ColorStateListItem_\w+ = )(\d+);',
               lambda f: f.group(1) + str(int(f.group(2)) + (int(f.group(2)) >= at)) + ';', s)
    s = s.replace(m.group(1), 'public static final int ColorStateListItem_android_lStar = %d;\n        ' % at + m.group(1), 1)
    path.write_text(s)

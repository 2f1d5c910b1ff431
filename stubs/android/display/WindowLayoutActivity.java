// Stand-in for the obfuscated activity that feeds paging data to its adapter (windowLayoutHandler = that PagingDataAdapter): an activity holding one paging adapter.
package display;

import androidx.appcompat.app.AppCompatActivity;

import j1.s1_2;

public class WindowLayoutActivity extends AppCompatActivity {
    public s1_2 windowLayoutHandler;
}

package listeners;

import android.view.View;

import app.adapters3.DepartmentAdapter;
import net.lorvabex.professionals.models.ModelSpecialty;

/**
 * Click on a department row: hands the row's specialty to the adapter's listener. The kind is
 * fixed by the caller (2 for the department row).
 */
public final class DepartmentClickListener implements View.OnClickListener {
    public final DepartmentAdapter adapter;
    public final ModelSpecialty item;
    public final int kind;

    public DepartmentClickListener(DepartmentAdapter adapter, ModelSpecialty item, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        adapter.listener.onDepartmentSelected(item);
    }
}

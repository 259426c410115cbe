// Stand-in for the PickerView library (org.jaaksi.pickerview), which is not served from Maven Central.
// The bar above a picker's wheels: the picker wires getBtnCancel (closes) and getBtnConfirm (reports
// the choice, then closes); getTitleView is for the caller's title.
package org.jaaksi.pickerview.topbar;

import android.view.View;
import android.widget.TextView;

public interface ITopBar {
    View getTopBarView();

    View getBtnCancel();

    View getBtnConfirm();

    TextView getTitleView();
}

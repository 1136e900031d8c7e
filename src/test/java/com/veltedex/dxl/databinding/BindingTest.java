/*
 * Checks that generated data-binding classes hand back the very views their layouts inflate, using
 * Robolectric to build a resumed activity and a detached FrameLayout parent. Each binding test
 * inflates one layout through DataBindingUtil and compares binding fields by identity against
 * findViewById lookups, so a field pointing at a copy or at the wrong view fails. The last three
 * tests build two custom widgets straight from attribute sets, or from code, and read back the
 * text, check state, visibility, drawable resource and text colour they derive.
 */
package com.veltedex.dxl.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import com.veltedex.dxl.R;
import com.veltedex.dxl.gloabl.weight.ItemRadio;
import com.veltedex.dxl.gloabl.weight.SelButton;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Layouts inflate through DataBindingUtil, and each binding's fields are the layout's own views. */
@RunWith(RobolectricTestRunner.class)
public class BindingTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own activity; setup() takes
     * it through create, start and resume so setContentView works on it.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Used only to give inflated roots layout params; every inflate call passes attachToRoot
     * false, so it stays empty.
     */
    private final FrameLayout parent = new FrameLayout(activity);
    private final LayoutInflater inflater = LayoutInflater.from(activity);

    @Test
    public void activityRootBindsItsViews() {
        ActivityLauncherBinding b = DataBindingUtil.setContentView(activity, R.layout.activity_launcher);
        assertSame(activity.findViewById(R.id.ver_tv), b.verTv);
        // The tag that data binding places on the layout root must be cleared once the binding
        // exists.
        assertNull("the layout tag gives way to the binding", b.getRoot().getTag());
    }

    @Test
    public void fragmentRootBindsItsViewsAndTheListInsideItsOwnWidget() {
        FragmentMsgBinding b = DataBindingUtil.inflate(inflater, R.layout.fragment_msg, parent, false);
        assertSame(b.getRoot().findViewById(R.id.swiperefreshlayout), b.swiperefreshlayout);
        assertSame(b.getRoot().findViewById(R.id.m_nav_bar), b.mNavBar);
        // The list lives inside the swipe-refresh widget, so a lookup by id under that widget and
        // the widget's getter must give the same object.
        assertSame(b.swiperefreshlayout.findViewById(R.id.list_rv), b.swiperefreshlayout.getMRecycleView());
        // attachToRoot false leaves the parent without children.
        assertEquals(0, parent.getChildCount());
    }

    @Test
    public void listItemBindsItsViews() {
        ItemDevBinding b = DataBindingUtil.inflate(inflater, R.layout.item_dev, parent, false);
        assertSame(b.getRoot().findViewById(R.id.tv_imei), b.tvImei);
        assertSame(b.getRoot().findViewById(R.id.battery_view), b.batteryView);
        assertSame(b.getRoot().findViewById(R.id.item_cl), b.itemCl);
    }

    @Test
    public void includedLayoutsGetTheirOwnBindings() {
        ActivityAlarmReceiveSettingBinding b =
                DataBindingUtil.inflate(inflater, R.layout.activity_alarm_receive_setting, parent, false);
        // The root of this layout carries an id of its own, so the binding field for that id is
        // the root itself.
        assertSame(b.getRoot(), b.activityAlarmReceiveSetting);
        assertSame(b.getRoot().findViewById(R.id.tv_alert_notify), b.tvAlertNotify);
        // Each include gets a binding of the included layout's type, not a plain View.
        assertTrue(b.alarmSettingHeader instanceof AlarmSettingActivityHeaderBinding);
        assertTrue(b.commonBaseList instanceof CommonBaseListBinding);
        View header = b.alarmSettingHeader.getRoot();
        // The header include sits directly inside alarmReceiveSettingLayout, while the list
        // include is a sibling of that layout under the same parent.
        assertSame(b.alarmReceiveSettingLayout, header.getParent());
        assertSame(b.commonBaseList.getRoot().getParent(), b.alarmReceiveSettingLayout.getParent());
    }

    @Test
    public void itemRadioReadsTitleInfoSelectionAndDividerInTheirOrder() {
        // Attribute values are given as XML strings; ir_is_sel true is expected to check the radio
        // and ir_is_divider false to leave the divider GONE.
        ItemRadio radio = new ItemRadio(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.ir_title, "高")
                .addAttribute(R.attr.ir_info, "每分钟")
                .addAttribute(R.attr.ir_is_sel, "true")
                .addAttribute(R.attr.ir_is_divider, "false")
                .build());
        assertEquals("高", ((TextView) radio.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("每分钟", ((TextView) radio.findViewById(R.id.info_tv)).getText().toString());
        assertTrue(((RadioButton) radio.findViewById(R.id.radio_btn)).isChecked());
        assertEquals(View.GONE, radio.findViewById(R.id.divider).getVisibility());
    }

    @Test
    public void selButtonShowsTheDrawableOfItsSelection() {
        SelButton button = new SelButton(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.sb_checkbox, "@mipmap/cell_radio_off")
                .addAttribute(R.attr.sb_checkbox_sel, "@mipmap/cell_radio_on")
                .addAttribute(R.attr.sb_is_select, "true")
                .build());
        assertTrue(button.isSelect());
        // Index 0 is the left compound drawable, and its shadow records the resource it was made
        // from, so a selected button shows the sb_checkbox_sel image.
        assertEquals(R.mipmap.cell_radio_on, shadowOf(button.getCompoundDrawables()[0]).getCreatedFromResId());
        // Clearing the selection swaps in the sb_checkbox image.
        button.setSelect(false);
        assertEquals(R.mipmap.cell_radio_off, shadowOf(button.getCompoundDrawables()[0]).getCreatedFromResId());
        assertFalse(button.isSelect());
    }

    @Test
    public void selButtonMadeInCodeTogglesOnClickAndGetsItsColourBackWhenEnabled() {
        // Built without attributes, so no drawables or starting selection come from XML.
        SelButton button = new SelButton(activity);
        // Colour while enabled, kept to compare after enabling again.
        int colour = button.getCurrentTextColor();
        // One-element array so the lambda can write to it.
        boolean[] heard = {false};
        button.setOnClickListener(v -> heard[0] = true);
        // A click flips selection from false to true and still reaches the listener set from
        // outside.
        button.performClick();
        assertTrue(button.isSelect());
        assertTrue(heard[0]);
        // Disabled text takes the text_routine colour; enabling again must restore the colour
        // captured before.
        button.setEnabled(false);
        assertEquals(activity.getColor(R.color.text_routine), button.getCurrentTextColor());
        button.setEnabled(true);
        assertEquals(colour, button.getCurrentTextColor());
    }
}

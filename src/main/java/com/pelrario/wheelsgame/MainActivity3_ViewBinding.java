/*
 * Binds MainActivity3's views from source by id. spinBtn, resultTv, wheel and spins are looked up
 * as required views and stored on target, and a click on spinBtn calls target.spin.
 */
package com.pelrario.wheelsgame;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity3_ViewBinding implements Unbinder {
	public MainActivity3_ViewBinding(final MainActivity3 target, View source) {
		// A required lookup fails with an exception when the id is missing, so the layout must
		// contain each bound id.
		View spinBtnView = Utils.findRequiredView(source, R.id.spinBtn, "field 'spinBtn' and method 'spin'");
		target.spinBtn = Utils.castView(spinBtnView, R.id.spinBtn, "field 'spinBtn'", ImageView.class);
		// The debouncing listener drops extra taps that arrive in quick succession, so rapid taps
		// don't start overlapping spins.
		spinBtnView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.spin(clickedView);
			}
		});
		target.resultTv = Utils.findRequiredViewAsType(source, R.id.resultTv, "field 'resultTv'", TextView.class);
		target.wheel = Utils.findRequiredViewAsType(source, R.id.wheel, "field 'wheel'", ImageView.class);
		target.spins = Utils.findRequiredViewAsType(source, R.id.spins, "field 'spins'", TextView.class);
	}

	@Override
	public void unbind() {
		// No references are retained, so there is nothing to release.
	}
}

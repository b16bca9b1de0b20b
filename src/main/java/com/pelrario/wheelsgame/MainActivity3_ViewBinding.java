package com.pelrario.wheelsgame;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

/**
 * Wires MainActivity3 views. It sets spinBtn, resultTv, wheel and spins from the layout, and sends
 * spinBtn clicks to MainActivity3.spin.
 */
public class MainActivity3_ViewBinding implements Unbinder {
	public MainActivity3_ViewBinding(final MainActivity3 target, View source) {
		View spinBtnView = c_2.a(source, R.id.spinBtn, "field 'spinBtn' and method 'spin'");
		target.spinBtn = c_2.a(spinBtnView, R.id.spinBtn, "field 'spinBtn'", ImageView.class);
		spinBtnView.setOnClickListener(new b_2() {
			@Override
			public void a(View clickedView) {
				target.spin(clickedView);
			}
		});
		target.resultTv = c_2.b(source, R.id.resultTv, "field 'resultTv'", TextView.class);
		target.wheel = c_2.b(source, R.id.wheel, "field 'wheel'", ImageView.class);
		target.spins = c_2.b(source, R.id.spins, "field 'spins'", TextView.class);
	}

	@Override
	public void unbind() {
		// No references are retained, so there is nothing to release.
	}
}

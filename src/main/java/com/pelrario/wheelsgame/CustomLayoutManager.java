/*
 * A linear layout manager whose vertical scrolling can be switched off and on at runtime through
 * setScrollEnabled.
 */
package com.pelrario.wheelsgame;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class CustomLayoutManager extends LinearLayoutManager {

    private boolean scrollEnabled = true;

    public CustomLayoutManager(Context context){
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        // Both must hold: a disabled flag wins, and a horizontal layout still reports false.
        return scrollEnabled && super.canScrollVertically();
    }

    public void setScrollEnabled(boolean flag){
        this.scrollEnabled = flag;
    }

}

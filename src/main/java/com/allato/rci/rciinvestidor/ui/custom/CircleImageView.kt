package com.allato.rci.rciinvestidor.ui.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.core.ag1
import app.core.ct3
import app.core.th0

class CircleImageView(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs){
    /**
     * Each call starts a fresh load of url into this same view. The url is passed on unchanged.
     */
    fun setImage(url: String){
        ag1.u(this)
                .l(ct3.m(th0.a))
                .t(url)
                .a(ct3.e())
                .o(this)
    }
}

/*
 * Adds setImage, which loads an image from a URL into this view with Glide, crops it to a circle,
 * and caches both the source and the transformed image on disk.
 */
package com.allato.rci.rciinvestidor.ui.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

class CircleImageView(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs){
    fun setImage(url: String){
        Glide.with(this)
                .applyDefaultRequestOptions(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .load(url)
                .apply(RequestOptions.circleCropTransform())
                .into(this)
    }
}

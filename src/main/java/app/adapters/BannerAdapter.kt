package app.adapters

import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import events.BannerEvent
import net.lorvabex.professionals.R
import net.lorvabex.professionals.models.ModelBanner

/**
 * Slides of the home and queue banner carousels: each shows its banner's image. The listener hears
 * DataLoading when a slide's image is requested, DataLoaded once it has loaded or failed, and
 * Clicked with the banner when the slide is tapped.
 */
class BannerAdapter(
    banners: List<ModelBanner>,
    private val listener: BannerEventListener
) : BannerImageAdapter<ModelBanner>(banners) {

    override fun onBindView(holder: BannerImageHolder, data: ModelBanner, position: Int, size: Int) {
        listener.onEvent(data, BannerEvent.DataLoading)
        Glide.with(holder.itemView)
            .load(data.image)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .error(R.drawable.img_not_available)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
                ): Boolean {
                    listener.onEvent(data, BannerEvent.DataLoaded)
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    listener.onEvent(data, BannerEvent.DataLoaded)
                    return false
                }
            })
            .into(holder.imageView)
        holder.itemView.setOnClickListener { listener.onEvent(data, BannerEvent.Clicked) }
    }
}

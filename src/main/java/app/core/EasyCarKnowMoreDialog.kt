package app.core

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.salesforce.marketingcloud.R as MarketingCloudR
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.logged.easy_car.EasyCarActivity

class EasyCarKnowMoreDialog : BaseBottomSheetDialogFragment() {
    companion object {
        fun create(): EasyCarKnowMoreDialog {
            return EasyCarKnowMoreDialog()
        }
    }

    private var binding: EasyCarKnowMoreBinding? = null

    private var pagerAdapter: KnowMorePagerAdapter? = null

    private var dots: ArrayList<TextView> = arrayListOf()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawableResource(R.color.transparent_20)
        dialog.window?.attributes?.windowAnimations = R.style.Animation_WindowSlideUpDown

        // The bottom sheet view can only be looked up once the dialog is shown, so sheet setup
        // waits for this listener.
        dialog.setOnShowListener { dialogInterface -> onDialogShown(dialogInterface) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = EasyCarKnowMoreBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        setupPager()
        setupCloseButton()
        // The first page is selected initially, so dot 0 starts highlighted.
        updateDots(0)
    }

    private fun setupCloseButton() {
        binding?.closeButton?.setOnClickListener(::onCloseClick)
    }

    private fun setupPager() {
        val context = requireContext()

        val listener =
            object : KnowMorePagerAdapter.KnowMoreListener {
                override fun onFaqRequested() {
                    // Posting defers the activity call and c0() until the current adapter callback
                    // has returned. Handler() uses the calling thread's looper.
                    Handler().post {
                        (activity as EasyCarActivity).showEasyCarFragment()
                        this@EasyCarKnowMoreDialog.dismissAllowingStateLoss()
                    }
                }

                override fun onGoToRequested() {
                    Handler().post {
                        this@EasyCarKnowMoreDialog.dismissAllowingStateLoss()
                    }
                }
            }

        pagerAdapter = KnowMorePagerAdapter(context, listener)
        binding?.viewPager?.adapter = pagerAdapter
        // pageChangeListener is a property initialised at construction, so it already exists here.
        binding?.viewPager?.addOnPageChangeListener(pageChangeListener)
    }

    private fun onDialogShown(dialogInterface: DialogInterface) {
        val d = dialogInterface as BottomSheetDialog
        // The id is resolved through the MarketingCloud R class. The cast throws if no such view
        // is found.
        val bottomSheet = d.findViewById<View>(MarketingCloudR.id.design_bottom_sheet) as FrameLayout
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED)
        BottomSheetBehavior.from(bottomSheet).setHideable(false)
        BottomSheetBehavior.from(bottomSheet).setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(
                bottomSheet: View,
                newState: Int,
            ) {
                // Dragging snaps the sheet back to expanded
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED)
                }
            }

            override fun onSlide(
                bottomSheet: View,
                slideOffset: Float,
            ) {
            }
        })
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    private val pageChangeListener =
        object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            override fun onPageSelected(position: Int) {
                this@EasyCarKnowMoreDialog.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        }

    private fun onPageSelected(i: Int) {
        updateDots(i)
    }

    /**
     * Rebuilds all three dots on each page change. Clearing both the container and the list keeps
     * the dots indices at 0..2. The position must be 0..2, otherwise dots[position] throws.
     * Example: position 1 colours the middle dot colorPrimaryDark and the other two
     * easy_car_description.
     */
    private fun updateDots(position: Int) {
        binding?.dotsContainer?.removeAllViews()
        dots.clear()
        binding?.dotsContainer?.clearDisappearingChildren()

        for (i in 0 until 3) {
            dots.add(TextView(requireActivity()))
            // The flag overload of fromHtml exists from API 24 (N). Older versions use the
            // single-argument form, and both render the entity as one character.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                dots[i].text =
                    Html.fromHtml(
                        "&#8226;",
                        Html.FROM_HTML_MODE_LEGACY,
                    )
            } else {
                dots[i].text = Html.fromHtml("&#8226;")
            }
            dots[i].textSize = 40f
            dots[i].setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.easy_car_description,
                ),
            )
            binding?.dotsContainer?.addView(dots[i])
        }
        dots[position].setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.colorPrimaryDark,
            ),
        )
    }

    fun showFragment(fragmentManager: FragmentManager?) {
        // A null manager makes this a no-op. The fragment is tagged "easy_car_know_more_fragment".
        fragmentManager?.q()?.e(this, "easy_car_know_more_fragment")?.j()
    }
}

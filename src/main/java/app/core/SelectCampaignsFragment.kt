/*
 * Shows either a regular or a cashback promotion card, plus a promo-code card, using data from an
 * activity-scoped view model, and sends card taps to MainActivity. Once the view exists,
 * onViewCreated attaches click listeners, then observes both view-model streams with
 * viewLifecycleOwner, then reads the fragment arguments. onStart asks the view model to load data
 * each time the fragment starts. View updates go through a binding that exists only between
 * onCreateView and onDestroyView. A promotional-code route argument opens the code screen once and
 * then clears the arguments.
 */
package app.core

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.allato.rci.rciinvestidor.ui.logged.campaings.SelectCampaignsViewModel
import com.allato.rci.rciinvestidor.ui.main.MainActivity

class SelectCampaignsFragment : BaseFragment() {
    /**
     * Null outside the onCreateView to onDestroyView window, where the safe calls below make every
     * view update a no-op.
     */
    private var binding: CampaignsBinding? = null

    /**
     * Shared with the host activity, so loaded data outlives this fragment's view and instance.
     */
    private val viewModel: SelectCampaignsViewModel by activityViewModels()

    companion object {
        fun newDefaultInstance() = SelectCampaignsFragment()
        // promoCode may be null; handleArguments reads both keys back under the same names.
        fun newInstance(type: String, promoCode: String?) =
            SelectCampaignsFragment().apply {
                arguments = Bundle().apply {
                    putString("route_type", type)
                    putString("promo_code", promoCode)
                }
            }
    }

    private fun onCashbackClick(view: View) {
        (activity as MainActivity).openPromotion()
    }

    /**
     * Bound to the regular promotion card and opens the same promotion screen as the cashback
     * card.
     */
    private fun onCloseClick(view: View) {
        (activity as MainActivity).openPromotion()
    }

    /**
     * Passes null, so no code is prefilled, unlike the argument-driven route in handleArguments.
     */
    private fun onPromoCodeClick(view: View) {
        (activity as MainActivity).openPromotionalCode(null)
    }

    private fun onPromotionChanged(promotion: Promotion?) {
        showPromotion(promotion)
    }

    private fun onPromotionalCodesChanged(promotionalCodes: Int?) {
        showPromotionalCodes(promotionalCodes)
    }

    /**
     * A null promotion leaves both cards as they were; otherwise the type decides which card is
     * shown.
     */
    private fun showPromotion(promotion: Promotion?) {
        promotion?.let {
            if (it.type == PromotionCategory.CASHBACK.type) {
                showCashbackPromotion(it)
            } else {
                showRegularPromotion(it)
            }
        }
    }

    /**
     * Any non-null count shows the card, zero included; only null hides it.
     */
    private fun showPromotionalCodes(promotionalCodes: Int?) {
        if (promotionalCodes != null) {
            binding?.promoCodeCard?.visibility = View.VISIBLE
        } else {
            binding?.promoCodeCard?.visibility = View.GONE
        }
    }

    private fun handleArguments() {
        arguments?.getString("route_type")?.let { routeType ->
            if (routeType == PromotionRouteType.PROMOTIONAL_CODE.type) {
                (activity as MainActivity).openPromotionalCode(arguments?.getString("promo_code"))
                // Clearing arguments stops a later onViewCreated on this instance from opening the
                // code screen again.
                arguments = null
            } else if (routeType == PromotionRouteType.CASH_BACK.type) {
                // Nothing is done for the cash back route
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CampaignsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the destroyed view hierarchy, since the fragment itself can outlive its view.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the data reloads whenever the fragment becomes visible again.
        viewModel.loadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupClickListeners() {
        binding?.cashBackPromotionCard?.setOnClickListener { onCashbackClick(it) }
        binding?.promotionCard?.setOnClickListener { onCloseClick(it) }
        binding?.promoCodeCard?.setOnClickListener { onPromoCodeClick(it) }
    }

    private fun observeViewModel() {
        viewModel.getPromotionData().observe(viewLifecycleOwner, ::onPromotionChanged)
        viewModel.getPromotionalCodesData().observe(viewLifecycleOwner, ::onPromotionalCodesChanged)
    }

    private fun setupViews() {
        setupClickListeners()
        observeViewModel()
        // Runs last, after listeners and observers are attached.
        handleArguments()
    }

    /**
     * The promotion is not read; this card's content comes only from the layout.
     */
    private fun showCashbackPromotion(promotion: Promotion) {
        binding?.promotionCard?.visibility = View.GONE
        binding?.cashBackPromotionCard?.visibility = View.VISIBLE
    }

    private fun showRegularPromotion(promotion: Promotion) {
        binding?.promotionCard?.visibility = View.VISIBLE
        binding?.cashBackPromotionCard?.visibility = View.GONE

        // Each field is applied only when present, so a null name, color or description keeps the
        // view's previous value.
        promotion.name?.let {
            binding?.promotionName?.text = it
        }
        // Cashback promotions use fixed colors instead of the ones sent with the promotion
        promotion.backgroundColor?.let {
            if (promotion.type?.compareTo(PromotionCategory.CASHBACK.type) == 0) {
                binding?.promotionCard?.setBackgroundColor(Color.parseColor("#282832"))
            } else {
                // Color.parseColor accepts forms such as "#RRGGBB" and throws
                // IllegalArgumentException for a string it cannot parse.
                binding?.promotionCard?.setBackgroundColor(Color.parseColor(it))
            }
        }
        promotion.textColor?.let {
            if (promotion.type?.compareTo(PromotionCategory.CASHBACK.type) == 0) {
                binding?.promotionName?.setTextColor(Color.parseColor("#EFEFEF"))
            } else {
                binding?.promotionName?.setTextColor(Color.parseColor(it))
            }

        }
        promotion.description?.let {
            binding?.promotionDescription?.text = it
        }
    }
}

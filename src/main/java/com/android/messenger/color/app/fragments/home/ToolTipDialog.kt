/*
 * Shows a three-page tooltip in a dialog whose pager, next-page icon, step indicator and click
 * events all follow one page value collected from the view model. onCreateView inflates the layout
 * and sets the binding, which onViewCreated then needs, so the two must run in that order.
 * onViewCreated sizes and dims the window, fills the adapter with three tooltip items and collects
 * the page state. Values 0 to 2 move the pager and tint the matching indicator step, while 3
 * dismisses the dialog. The shared loggedPage field makes sure an action event is logged only when
 * the page value changes.
 */
package com.android.messenger.color.app.fragments.home

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.ContainerBinding
import app.archive.list.ViewClickListener
import com.android.messenger.color.app.theme.getColorPrimary
import com.android.messenger.color.app.theme.getColorPrimary50
import com.android.messenger.color.core.ui.fragments.dialog.BaseDialogFragment
import com.android.messenger.color.core.ui.views.IndicatorStepCustom
import com.android.messenger.color.core.utility.extensions.collectWhenActive
import com.quaravex.eventlog.lib.common.EventScreen
import dismiss.DialogDismissListener
import onboarding.OnboardingAdapter
import onboarding.OnboardingItem
import paging.PageChangeListener
import app.resources2.DrawableIds
import app.resources2.Layout
import app.resources2.ResourceIds
import app.resources2.StringIds

class ToolTipDialog : BaseDialogFragment(), EventScreen {

    companion object {
        const val INITIAL_INDEX = 0
    }

    private lateinit var binding: ContainerBinding
    private val viewModel: TooltipViewModel by viewModels()
    /**
     * Holds the page that events were last logged for, so a first state of 0 logs no event.
     */
    private var loggedPage = INITIAL_INDEX

    override val screen: String = "tooltip_dialog"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged in onCreate rather than in view setup, so recreating only the view does not log
        // the impression again.
        pushImpEvent()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val rootView = inflater.inflate(
            Layout.dialog_tool_tip, container, false
        )
        // Every child view is required; report the first one that is missing
        var id = ResourceIds.indicator
        val firstView = rootView.findViewById<IndicatorStepCustom>(id)
        if (firstView != null) {
            id = ResourceIds.iv_next_page
            val secondView = rootView.findViewById<ImageView>(id)
            if (secondView != null) {
                id = ResourceIds.view_page
                val thirdView = rootView.findViewById<ViewPager2>(id)
                if (thirdView != null) {
                    // The cast expects the layout root to be a ConstraintLayout and throws
                    // ClassCastException otherwise.
                    binding = ContainerBinding(rootView as ConstraintLayout, firstView, secondView, thirdView, 1)

                    return binding.root
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.apply {
            // The width comes from the whole display's metrics, not the window's: on a 1080 px
            // wide screen this gives 972 px.
            val width = (Resources.getSystem().displayMetrics.widthPixels * 0.9).toInt()
            setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dimAmount = 0.5f
        }

        dialog?.setOnDismissListener(DialogDismissListener(this))
        // Taps outside the dialog do not close it, so it closes through the page flow or other
        // dismissal.
        dialog?.setCanceledOnTouchOutside(false)

        super.onViewCreated(view, savedInstanceState)

        val adapter = OnboardingAdapter(requireContext()).apply {
            // Clearing first keeps exactly three items at indices 0 to 2, which match the page
            // values the state handling below treats as real pages.
            items.clear()
            items.add(
                OnboardingItem(
                    context.getString(StringIds.content_tool_tip_1), DrawableIds.im_tool_tip_1
                )
            )
            items.add(
                OnboardingItem(
                    context.getString(StringIds.content_tool_tip_2), DrawableIds.im_tool_tip_2
                )
            )
            items.add(
                OnboardingItem(
                    context.getString(StringIds.content_tool_tip_3), DrawableIds.im_tool_tip_3
                )
            )
            lottieEnabled = false
        }

        binding.thirdView.adapter = adapter
        binding.thirdView.registerOnPageChangeCallback(PageChangeListener(this, 2))
        // Collection is tied to the view lifecycle, so emissions only reach the binding while the
        // view exists.
        viewModel.state.collectWhenActive(viewLifecycleOwner) { page ->
            // Index 3 is past the last page and closes the dialog
            if (page < 3) {
                binding.thirdView.setCurrentItem(page)
            }
            // The event is logged when the state moves to a new page, so its name follows the page
            // reached, not the view that was tapped.
            when (page) {
                2 -> {
                    // A move from 1 to 2 logs btn_next, and a repeated emission of 2 logs nothing
                    // because loggedPage is already 2.
                    if (page != loggedPage) pushActionEvent("click", "btn_next")
                    binding.secondView.setImageResource(DrawableIds.ic_next_page)
                }
                3 -> {
                    if (page != loggedPage) pushActionEvent("click", "btn_done")
                    // Page 3 does not move the pager, since the adapter has no fourth item.
                    dismiss()
                }
                else -> {
                    if (page != loggedPage) pushActionEvent("click", "btn_continue")
                    binding.secondView.setImageResource(DrawableIds.ic_next_page)
                }
            }
            // This is set only after the event check, so the comparison above sees the previous
            // page.
            loggedPage = page
            // Highlight the indicator step of the current page
            when (page) {
                // Each case gives the full primary colour to its own step and the 50 variant to
                // the other two, and any page outside 0 to 2 leaves the tint unchanged.
                0 -> {
                    binding.firstView.setTintColor(
                        getColorPrimary(binding.firstView.context),
                        getColorPrimary50(binding.firstView.context),
                        getColorPrimary50(binding.firstView.context)
                    )
                }

                1 -> {
                    binding.firstView.setTintColor(
                        getColorPrimary50(binding.firstView.context),
                        getColorPrimary(binding.firstView.context),
                        getColorPrimary50(binding.firstView.context)
                    )
                }

                2 -> {
                    binding.firstView.setTintColor(
                        getColorPrimary50(binding.firstView.context),
                        getColorPrimary50(binding.firstView.context),
                        getColorPrimary(binding.firstView.context)
                    )
                }
            }
        }
        // The click listener only reports taps, because the image shown on this view is set by the
        // page state above.
        binding.secondView.setOnClickListener(ViewClickListener(this, 6))
        binding.firstView.setSizeIndicator()
    }
}

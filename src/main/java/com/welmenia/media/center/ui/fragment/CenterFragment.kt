/*
 * Builds the personal center screen: a header with the user's name, avatar and integral or IP
 * line, four fixed shortcut views, and a list of function entries served by CenterViewModel. init
 * shows the loading state, sets up the stretchable header and registers the LiveData observers.
 * onResume and pull-to-refresh then fire the requests whose results arrive through those
 * observers. Click handlers for the shortcuts and the list are bound inside the page-data
 * observer, because they need the adapter that observer creates. The unread-message flag is shared
 * between the message observer and tintTopIcon, which swaps the top icon set as the header
 * stretches or collapses.
 */
package com.welmenia.media.center.ui.fragment

import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.PhoneUtils
import com.welmenia.media.background.drawable.DrawableCreator
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterFragmentMainBinding
import com.welmenia.media.center.model.PersonalModel
import com.welmenia.media.center.ui.adapter.MainListAdapter
import com.welmenia.media.center.utils.getMainList
import com.welmenia.media.center.utils.setItemVisible
import com.welmenia.media.center.utils.sortMainList
import com.welmenia.media.center.viewmodels.viewmodel.CenterViewModel
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.setSystemPadding
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.provider.center.startCenterAppointment
import com.welmenia.media.provider.center.startCenterBlock
import com.welmenia.media.provider.center.startCenterComment
import com.welmenia.media.provider.center.startCenterFavorites
import com.welmenia.media.provider.center.startCenterHelp
import com.welmenia.media.provider.center.startCenterHistory
import com.welmenia.media.provider.center.startCenterIntegral
import com.welmenia.media.provider.center.startCenterInvitationCode
import com.welmenia.media.provider.center.startCenterMessage
import com.welmenia.media.provider.center.startCenterMyFocus
import com.welmenia.media.provider.center.startCenterSettings
import com.welmenia.media.provider.center.startCenterUserFeedBack
import com.welmenia.media.provider.platform.startMyApplyReport
import com.welmenia.media.style.common.startCommonWebActivity
import com.welmenia.media.style.extensions.divider
import com.welmenia.media.style.extensions.imageTintListCompat
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.style.utils.sobey.TrackerManager
import com.welmenia.media.style.utils.sobey.annotations.PageTypeWhitelist
import com.welmenia.media.style.utils.tracker.annotations.ColumnWhitelist
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.RefreshLayoutMediator
import com.welmenia.media.utils.getAttribution
import com.welmenia.media.utils.getAvatar
import com.welmenia.media.utils.getAvatarOrNull
import com.welmenia.media.utils.getNickName
import com.welmenia.media.utils.isLogin

@PageTypeWhitelist
@ColumnWhitelist
class CenterFragment : BaseFragment(R.layout.center_fragment_main) {
    /**
     * Scoped to this fragment, so the same view model and its LiveData survive configuration
     * changes.
     */
    private val viewModel by viewModels<CenterViewModel>()
    /**
     * Assigned only when introLiveData emits; clickItem reads it, so clickItem must never run
     * before that assignment or it throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: MainListAdapter

    private val binding: CenterFragmentMainBinding by viewBinding()

    /**
     * Open type passed in the arguments (default 1); type 2 shows the back button
     * and switches the title bar mode while scrolling.
     */
    private val returnType: Int by lazy {
        // The fallback 1 applies only when there is no arguments bundle; a bundle without the key
        // makes getInt return 0.
        arguments?.getInt("center_open_type") ?: 1
    }

    /**
     * The screen starts in the loading state. The refresh callback repeats the same two requests
     * as onResume, so an error or empty page can be retried.
     */
    override fun init() {
        binding.toolbar.setSystemPadding()
        // The integral button is hidden unless the global config enables integrals.
        binding.integralBtn.isVisible = GlobalConfig.isShowIntegral()
        // The list gets a white background with 6dp rounded corners, built in code rather than
        // from a drawable resource.
        binding.recycleView.background = DrawableCreator.Builder().apply {
            setSolidColor(Color.WHITE)
            setCornersRadius(6f.dp2px())
        }.build()
        binding.stateLayout.onRefresh {
            updateUserInfo()
            viewModel.getMinePage()
        }.showLoading()
        // Theme colours and the header mediator are applied before any data arrives, so the first
        // frame already uses skin colours.
        stretching()
        initMinePageInfo()
        showUser()
    }

    /**
     * Runs every time the screen returns, so a login or logout done on another screen is reflected
     * here.
     */
    override fun onResume() {
        super.onResume()
        updateUserInfo()
        viewModel.getMinePage()
    }

    /**
     * When logged out, the header and title bar fall back to the login hint and the default
     * avatar, the integral line is hidden and the unread flag is cleared. When logged in, three
     * requests are fired whose results come back through the observers in showUser.
     */
    private fun updateUserInfo() {
        if (!isLogin()) {
            binding.userNameTextView.setText(R.string.center_login_register_hint.toText())
            binding.avatarImageView.loadImage(R.mipmap.pic_login_avatar_def)
            binding.titleView.setText(R.string.center_login_register_hint.toText())
            binding.titleBarHeader.loadImage(R.mipmap.pic_login_avatar_def)
            binding.currentIntegralTv.isVisible = false
            // Clearing the flag makes tintTopIcon pick the "no message" inform icon.
            isHavInform = false
            tintTopIcon(isSetColor = false)
        } else {
            viewModel.getUserInfo()
            viewModel.getMessageUnreadCount()
            viewModel.updateMyIntegral()
        }
    }

    private fun showUser() {
        // The emitted value is ignored; the name and avatar are read from the shared user helpers,
        // which are expected to be current once user info has loaded.
        viewModel.userinfoLiveData.observe(viewLifecycleOwner) {
            binding.userNameTextView.text = getNickName()
            binding.titleView.text = getNickName()
            // With no avatar both images show the default one.
            if (getAvatarOrNull().isNullOrEmpty()) {
                binding.avatarImageView.loadImage(R.mipmap.pic_login_avatar_def)
                binding.titleBarHeader.loadImage(R.mipmap.pic_login_avatar_def)
            } else {
                binding.avatarImageView.loadImage(
                    url = getAvatar(),
                    errorDrawable = R.mipmap.pic_login_avatar_def,
                    placeholderDrawable = R.mipmap.pic_login_avatar_def
                )
                binding.titleBarHeader.loadImage(
                    url = getAvatar(),
                    errorDrawable = R.mipmap.pic_login_avatar_def,
                    placeholderDrawable = R.mipmap.pic_login_avatar_def
                )
            }
            // The integral observer is added on the first userinfoLiveData emission only.
            if (!viewModel.myIntegralLiveData.hasObservers()) viewModel.myIntegralLiveData.observe(viewLifecycleOwner) { integral ->
                binding.currentIntegralTv.isVisible = true
                // With integrals on, the text is the score label, the value and the IP
                // attribution; for integral 120 this is the label followed by "120 · IP" and the
                // attribution. With integrals off, only "IP " and the attribution are shown.
                if (GlobalConfig.isShowIntegral())
                    binding.currentIntegralTv.text =
                        R.string.center_current_score.toText() + "$integral" + " · IP${getAttribution()}"
                else {
                    binding.currentIntegralTv.text = "IP ${getAttribution()}"
                }
            }
        }
        // Any count above zero marks unread messages. Tinting with isSetColor false picks the
        // theme-based icon set, whatever the current scroll state.
        viewModel.messageCountLiveData.observe(viewLifecycleOwner) { count ->
            isHavInform = count > 0
            tintTopIcon(isSetColor = false)
        }
    }

    /**
     * Read by tintTopIcon to choose between the "have" and "no" inform icons; written by the
     * message-count observer and the logged-out path.
     */
    private var isHavInform = false

    private fun initMinePageInfo() {
        // Error and empty results switch the state layout; its refresh callback from init is the
        // retry path.
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showError()
        }
        viewModel.emptyLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showEmpty()
        }
        // Each emission builds a new adapter around the page's phone number and binds all click
        // handlers again.
        viewModel.introLiveData.observe(viewLifecycleOwner) { model ->
            binding.stateLayout.showContent()
            adapter = MainListAdapter(model.phone)
            binding.recycleView.adapter = adapter
            binding.recycleView.divider { }

            // The codes PF01 to PF04 tie the four fixed header views to their page entries. Their
            // click handlers later read each view's tag as a PersonalModel.
            model.setItemVisible(binding.appointment, "PF01")
            model.setItemVisible(binding.favorites, "PF02")
            model.setItemVisible(binding.comment, "PF03")
            model.setItemVisible(binding.history, "PF04")
            adapter.setList(model.personalFunctionList.getMainList().sortMainList())
            clickItem()
        }
    }

    private fun clickItem() {
        // Tapping the login area only acts while logged out.
        binding.loginRoot.throttleClick {
            if (!isLogin()) requireActivity().withLogin()
        }
        binding.appointment.throttleClick {
            // If the tag is not a PersonalModel, the title and id extras are passed as null.
            val model = this.tag as? PersonalModel
            requireActivity().withLogin {
                startCenterAppointment {
                    withString("jumpTitle", model?.name)
                    withString("jumpId", model?.id)
                }
            }
        }
        binding.favorites.throttleClick {
            val model = this.tag as? PersonalModel
            requireActivity().withLogin {
                startCenterFavorites {
                    withString("jumpTitle", model?.name)
                    withString("jumpId", model?.id)
                }
            }
        }
        binding.comment.throttleClick {
            val model = this.tag as? PersonalModel
            requireActivity().withLogin {
                startCenterComment {
                    withString("jumpTitle", model?.name)
                    withString("jumpId", model?.id)
                }
            }
        }
        binding.history.throttleClick {
            val model = this.tag as? PersonalModel
            requireActivity().withLogin {
                startCenterHistory {
                    withString("jumpTitle", model?.name)
                    withString("jumpId", model?.id)
                }
            }
        }

        // List clicks dispatch on the item code. PF07 and any unlisted code do nothing, and PF09
        // (help) opens without the login wrapper.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            when (item.code) {
                "PF05" -> requireActivity().withLogin {
                    startMyApplyReport {
                        withString("jumpTitle", item.name)
                        withString("jumpId", item.id)
                    }
                }

                "PF06" -> requireActivity().withLogin {
                    startCenterInvitationCode {
                        withString("jumpTitle", item.name)
                        withString("jumpId", item.id)
                    }
                }

                "PF07" -> {}

                "PF08" -> {
                    // The call option appears only when the adapter holds a non-empty telephone.
                    // The dialog offers that single number, dials whichever text is chosen and
                    // records a page-visit event for the item.
                    if (!adapter.getTelephone().isNullOrEmpty()) {
                        DialogManager.showBottomDialog(
                            requireActivity(),
                            arrayOf(adapter.getTelephone() ?: ""),
                            SkinTheme.colorPrimary()
                        ) { text, _ ->
                            PhoneUtils.dial(text)
                        }
                        TrackerManager.instance.trackerStartPageVisitEvent(item.id, item.name)
                    }
                }

                "PF09" -> startCenterHelp {
                    withString("jumpTitle", item.name)
                    withString("jumpId", item.id)
                }

                "PF10" -> requireActivity().withLogin {
                    startCenterUserFeedBack {
                        withString("jumpTitle", item.name)
                        withString("jumpId", item.id)
                    }
                }

                "PF11" -> requireActivity().withLogin {
                    startCenterBlock {
                        withString("jumpTitle", item.name)
                        withString("jumpId", item.id)
                    }
                }

                "PF12" -> requireActivity().withLogin {
                    startCenterMyFocus {
                        withString("jumpTitle", item.name)
                        withString("jumpId", item.id)
                    }
                }
            }
        }
    }

    /**
     * isSetColor true forces the black icon set. Otherwise the skin decides: a dark-mode centre
     * background gets the black icons, anything else gets the white ones. The settings, inform,
     * back and debug icons always change together.
     */
    private fun tintTopIcon(isSetColor: Boolean) {
        if (isSetColor) {// icon 强制置黑
            binding.settings.setImageResource(R.mipmap.icon_mine_site_black)
            binding.inform.setImageResource(if (isHavInform) R.mipmap.icon_mine_inform_black_have else R.mipmap.icon_mine_inform_black_no)
            binding.ivBack.setImageResource(R.mipmap.icon_com_return_back_24)
            binding.adbBtn.imageTintListCompat(R.color.color_line_black.toColorInt())
        } else {
            if (SkinTheme.isCenterBackgroundDarkMode()) {
                binding.settings.setImageResource(R.mipmap.icon_mine_site_black)
                binding.inform.setImageResource(if (isHavInform) R.mipmap.icon_mine_inform_black_have else R.mipmap.icon_mine_inform_black_no)
                binding.ivBack.setImageResource(R.mipmap.icon_com_return_back_24)
                binding.adbBtn.imageTintListCompat(R.color.color_line_black.toColorInt())
            } else {
                binding.settings.setImageResource(R.mipmap.icon_mine_site)
                binding.inform.setImageResource(if (isHavInform) R.mipmap.icon_mine_inform_have else R.mipmap.icon_mine_inform_no)
                binding.ivBack.setImageResource(R.mipmap.icon_com_return_white_24)
                binding.adbBtn.imageTintListCompat(R.color.white.toColorInt())
            }
        }
    }

    private fun stretching() {
        // The header background and the text colours of name, integral line and integral button
        // all come from the skin.
        SkinTheme.setCenterTopBackground(binding.ivHeader)
        binding.userNameTextView.setTextColor(SkinTheme.centerFontColor())
        binding.currentIntegralTv.setTextColor(SkinTheme.centerFontColor())
        binding.integralBtn.setTextColor(SkinTheme.centerFontColor())
        tintTopIcon(isSetColor = false)

        // The mediator connects the refresh layout, scroll view, header image, toolbar and title
        // root, with white as the passed colour. Its callback flag chooses the icon set: true
        // keeps the theme icons, false forces black. When the screen was opened with type 2, the
        // title bar mode changes with it.
        RefreshLayoutMediator(
            binding.refreshLayout,
            binding.scrollView,
            binding.ivHeader,
            binding.toolbar,
            binding.titleRoot, ContextCompat.getColor(requireContext(), R.color.white)
        ).stretching {
            if (it) {
                if (returnType == 2) {
                    showTitleBarTransparentCompat(null)
                }
                tintTopIcon(isSetColor = false)
            } else {
                if (returnType == 2) {
                    showTitleBarTransparentCompat(null, true)
                }
                tintTopIcon(isSetColor = true)
            }
        }
        // The title root starts invisible and the toolbar transparent, matching the expanded
        // header before any scrolling.
        binding.titleRoot.alpha = 0F
        binding.toolbar.setBackgroundColor(Color.TRANSPARENT)

        binding.settings.throttleClick {
            startCenterSettings()
        }

        // The debug button exists only in debug builds, and its click checks the build type again
        // before opening the bundled sample page.
        binding.adbBtn.isVisible = AppUtils.isAppDebug()
        binding.adbBtn.throttleClick {
            if (AppUtils.isAppDebug()) {
                "file:///android_asset/webpage/sample.html".startCommonWebActivity()
            }
        }

        // The back button is shown only for open type 2 and closes the hosting activity.
        binding.ivBack.isVisible = returnType == 2
        binding.ivBack.throttleClick {
            requireActivity().finish()
        }

        // Messages and integrals open only through the login wrapper.
        binding.inform.throttleClick {
            requireActivity().withLogin {
                startCenterMessage()
            }
        }

        binding.integralBtn.throttleClick {
            requireActivity().withLogin {
                startCenterIntegral()
            }
        }
    }
}

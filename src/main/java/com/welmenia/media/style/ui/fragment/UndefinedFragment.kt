/*
 * Shows a screen whose one wired action is the upgrade button, which gets a drawable background
 * and, on a throttled click, calls upgrade() inside a coroutine.
 */
package com.welmenia.media.style.ui.fragment

import androidx.lifecycle.lifecycleScope
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.FragmentUndefinedBinding
import com.welmenia.media.style.extensions.drawableBackground
import kotlinx.coroutines.launch

class UndefinedFragment : BaseFragment(R.layout.fragment_undefined) {

    private val binding by viewBinding<FragmentUndefinedBinding>()

    override fun init() {
        binding.btnUpgrade.drawableBackground()
        binding.btnUpgrade.throttleClick {
            // lifecycleScope cancels the launched upgrade() once the fragment's lifecycle is
            // destroyed.
            lifecycleScope.launch {
                upgrade()
            }
        }
    }

}

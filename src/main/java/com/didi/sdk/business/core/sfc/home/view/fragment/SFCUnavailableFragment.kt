/*
 * Shows an empty-state screen and keeps its content below the home title bar. The tip text comes
 * from the home container's shared homeInfo data. Once the view exists, the fragment registers as
 * a container listener and starts observing homeInfo tied to the view lifecycle, and it
 * unregisters before the view is destroyed.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.didi.sdk.business.core.home.api.HomeContainerManager
import com.didi.sdk.business.core.home.api.interfaces.IHomeContainerListener
import com.didi.sdk.business.core.home.api.model.HomeInfoModel
import com.didi.sdk.business.core.sfc.R
import com.didi.sdk.business.core.sfc.databinding.HhSfcFragmentUnavailableBinding

class SFCUnavailableFragment : Fragment(), IHomeContainerListener {

    companion object {
        fun newInstance(): Fragment = SFCUnavailableFragment()
    }

    /**
     * Inflated lazily on first access and kept for the fragment's life, so onCreateView returns
     * the same root each time.
     */
    private val binding by lazy { HhSfcFragmentUnavailableBinding.inflate(layoutInflater) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initListener()
        initData()
    }

    override fun onDestroyView() {
        HomeContainerManager.getInstance().unregisterListener(this)
        super.onDestroyView()
    }

    private fun initListener() {
        HomeContainerManager.getInstance().registerListener(this)
    }

    private fun initData() {
        HomeContainerManager.getInstance().homeInfo.observe(viewLifecycleOwner) { info: HomeInfoModel? ->
            info.let {
                binding.emptyLayout.ivEmpty.setImageResource(R.drawable.hh_sfc_icon_empty)
                // A null info still runs this block, leaving the tip text null and hiding the
                // loading view.
                binding.emptyLayout.tvEmpty.text = it?.tip?.text
                binding.emptyLayout.loadingView.visibility = View.GONE
            }
        }
    }

    override fun onTitleBarHeightChanged(height: Int) {
        // Reassigning the modified params makes the view request a new layout, so the new top
        // margin takes effect.
        binding.contentView.layoutParams = (binding.contentView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            this.topMargin = height
        }
    }
}

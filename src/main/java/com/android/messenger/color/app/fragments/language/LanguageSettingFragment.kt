package com.android.messenger.color.app.fragments.language

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.language.picker.LanguageAdapter
import com.android.messenger.color.core.ads.AdsUtil
import com.android.messenger.color.core.utility.extensions.goBack
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentLanguageSettingBinding
import java.util.Locale
import kotlinx.coroutines.launch
import repository.LanguageRepository
import resources.R

/**
 * The in-app language page of the More tab. The list looks like the first-run language page the
 * remote config chose (rows for "first_screen", cards otherwise); done stores and applies the
 * selected language (LanguageSettingClickListener), back leaves it unchanged.
 */
@AndroidEntryPoint
class LanguageSettingFragment : Hilt_LanguageSettingFragment<FragmentLanguageSettingBinding>() {
    override val layoutRes: Int
        get() = R.layout.fragment_language_setting

    override val screen: String
        get() = "language_setting_screen"

    lateinit var languageRepository: LanguageRepository

    lateinit var adapterLanguage: LanguageAdapter

    lateinit var adapterNewLanguage: LanguageAdapter

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLanguageSettingBinding {
        binding = FragmentLanguageSettingBinding.bind(inflater.inflate(R.layout.fragment_language_setting, container, false))
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener(LanguageSettingClickListener(this, 0))
        if (AdsUtil.getStringConfigs("enable_config_first_screen_name", "first_v2_screen") == "first_screen") {
            languageFirstOne()
        } else {
            languageFirstTwo()
        }
    }

    private fun languageFirstOne() {
        adapterLanguage = LanguageAdapter(0)
        showLanguages(adapterLanguage)
        binding.ivDone.setOnClickListener(LanguageSettingClickListener(this, 1))
    }

    private fun languageFirstTwo() {
        adapterNewLanguage = LanguageAdapter(1)
        showLanguages(adapterNewLanguage)
        binding.ivDone.setOnClickListener(LanguageSettingClickListener(this, 2))
    }

    /** Lists the languages with the one in use selected. */
    private fun showLanguages(adapter: LanguageAdapter) {
        binding.rvLanguageList.adapter = adapter
        val languages = languageRepository.languages
        adapter.submitList(languages)
        adapter.setSelectedPosition(languages.indexOfFirst { it.isDefault })
    }

    /** Stores and applies the language, then leaves the page. */
    fun applyLocale(locale: Locale) {
        lifecycleScope.launch {
            if (languageRepository.setLocale(locale)) {
                goBack()
            }
        }
    }
}

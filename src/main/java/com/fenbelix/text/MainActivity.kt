/*
 * Runs a four-page translation screen whose bottom icons and sliding background follow the pager
 * scroll. Two side drawers list languages, and a pick from them fills the shared primary or
 * secondary item LiveData. An ad reloads itself in a cycle: onStart calls showAd, a load shows the
 * ad once resumed, showing schedules a refresh, and closing reloads. The activity also binds a
 * shadowsocks service and publishes its state to vpnState and vpnStateData. onCreate must run
 * setupInitialAppState first, because a restored instance finishes there and skips every later
 * setup step.
 */
package com.fenbelix.text

import text.advert.AdListener
import text.advert.AdManager
import text.advert.MainAdSlot
import text.advert.TextAdSlot
import text.advert.preferences
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceDataStore
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.github.shadowsocks.Core
import com.github.shadowsocks.aidl.IShadowsocksService
import com.github.shadowsocks.aidl.ShadowsocksConnection
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.preference.DataStore
import com.github.shadowsocks.preference.OnPreferenceDataStoreChangeListener
import com.google.firebase.ml.naturallanguage.translate.FirebaseTranslateLanguage
import com.fenbelix.text.user.LauncherActivity
import com.fenbelix.text.user.PrivacyActivity
import com.fenbelix.text.v.VPNActivity
import ui.binding.MainActivityBinding
import app.translate.BaseFragment
import app.translate.TextItem
import app.translate.TextListAdapter
import app.translate.TranslationRepository
import app.translate.DateUtilsKt
import app.camera.CameraFragment
import app.camera.ConnectTipDialog
import app.camera.CounterViewModel
import app.camera.ListFragment
import app.camera.VoiceInputFragment
import screens.TextFragment
import translate.text.voice.ocr.hellotranslator.android.R
import vpn.vpnState
import vpn.vpnStateData
import java.util.Locale

class MainActivity : AppCompatActivity(), ShadowsocksConnection.Callback, OnPreferenceDataStoreChangeListener {

  /**
   * These live in the companion, so every MainActivity instance and any code that reaches
   * MainActivity shares them; onLanguagesChanged seeds both items and the drawer clicks and the
   * swap overwrite them.
   */
  companion object {
    val primaryItemLiveData = MutableLiveData<TextItem>()
    val secondaryItemLiveData = MutableLiveData<TextItem>()
    val primaryTextLiveData = MutableLiveData<String>()
    val secondaryTextLiveData = MutableLiveData<String>()
  }

  /**
   * Built once per activity; the order must match indicatorViews, and index 0 is the page that
   * selectFirstPage jumps to.
   */
  private val pages = ArrayList<BaseFragment>().apply {
    add(TextFragment.newInstance())
    add(VoiceInputFragment.Companion.create())
    add(CameraFragment.newInstance())
    add(ListFragment.newInstance())
  }
  private val handler = Handler(Looper.getMainLooper())
  private val refreshRunnable = Runnable { showAd() }

  /**
   * On load it waits until the activity is resumed before showing into textShowLayout; a close
   * clears that layout and starts a new load, a shown ad queues the refresh.
   */
  private val adListener = AdListener(onLoaded = {
    lifecycleScope.launchWhenResumed {
      AdManager.show(
        AdListener(
          onClosed = {
            binding.textShowLayout.removeAllViews()
            showAd()
          },
          onShown = {
            // Refresh the text ad after two minutes
            handler.postDelayed(refreshRunnable, 120000L)
          }
        ),
        binding.textShowLayout
      )
    }
  })

  /**
   * Removing the pending refresh first keeps at most one queued; a first load failure retries once
   * with adListener itself, whose onFailed is left at its default.
   */
  private fun showAd() {
    handler.removeCallbacks(refreshRunnable)
    AdManager.load(adListener.copy(onFailed = { AdManager.load(adListener, true) }), true)
  }

  /**
   * postValue lets this run off the main thread as well; vpnState is set directly so onResume can
   * read it at once.
   */
  private fun updateUiState(state: BaseService.State, msg: String? = null) {
    if (msg != null) {
      Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }
    vpnState = state
    vpnStateData.postValue(vpnState)
  }

  private lateinit var binding: MainActivityBinding
  private val serviceConnection = ShadowsocksConnection(true)

  /**
   * Pixel distance between two neighbouring icons, refreshed on every layout of the bottom bar and
   * used to slide the background under the current page.
   */
  private var indicatorOffset = 0f
  private val itemAdapter = TextListAdapter().apply {
    // A counter of -1 means the start drawer is choosing the primary item and 1 the end drawer the
    // secondary; any other value only closes the drawers.
    setItemClickListener { item ->
      binding.drawerLayout.closeDrawers()
      when (CounterViewModel.Companion.counter.value) {
        -1 -> primaryItemLiveData
        1 -> secondaryItemLiveData
        else -> return@setItemClickListener
      }.postValue(item)
    }
    // The guide shows at most twice per day: lvGuide 0 shows and stores 1, 1 shows and stores 2, 2
    // shows nothing; setupRefreshSettings resets it on a new day.
    setDownloadStartedListener {
      val lvGuide = preferences.getInt("lvGuideKey", 0)
      val enableGuide = preferences.getBoolean("showKey", false)
      if (lvGuide < 2 && enableGuide) {
        ConnectTipDialog(this@MainActivity, 2).also { guide ->
          guide.show()
          guide.setConfirmListener { guidedVpnFlow() }
        }
        preferences.edit {
          putInt("lvGuideKey", lvGuide + 1)
        }
      }
    }
  }

  /**
   * Lazy because binding is only set in onCreate; the order matches pages.
   */
  private val indicatorViews: ArrayList<AppCompatImageView> by lazy {
    arrayListOf(binding.textIcon, binding.voiceIcon, binding.cameraIcon, binding.historyIcon)
  }

  private val whiteColor by lazy { getColor(R.color.white) }
  private val blueColor by lazy { getColor(R.color.blue) }

  /**
   * Channels are split once so createTint can interpolate each one from white toward blue.
   */
  private val startRed by lazy { Color.red(whiteColor) }
  private val startBlue by lazy { Color.blue(whiteColor) }
  private val startGreen by lazy { Color.green(whiteColor) }

  private val redDelta by lazy { Color.red(blueColor) - startRed }
  private val blueDelta by lazy { Color.blue(blueColor) - startBlue }
  private val greenDelta by lazy { Color.green(blueColor) - startGreen }

  private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
      // With offset 0.25 the current icon gets tint progress 0.75 and the next 0.25; getOrNull
      // skips the missing neighbour on the last page.
      indicatorViews.getOrNull(position)?.imageTintList = createTint(1 - positionOffset)
      indicatorViews.getOrNull(position + 1)?.imageTintList = createTint(positionOffset)

      binding.background.apply {
        // Peaks halfway between two pages
        val progress = 1f - Math.abs(2 * positionOffset - 1f)
        alpha = 1f - 0.3f * progress
        val scale = progress * 0.1f
        scaleY = 1f - scale
        scaleX = 1f + scale
        (layoutParams as ConstraintLayout.LayoutParams).leftMargin =
          (indicatorOffset * (position + positionOffset)).toInt()
        requestLayout()
      }
    }

    override fun onPageSelected(position: Int) {
      super.onPageSelected(position)
    }
  }

  /**
   * Setup follows the order below; observers are registered last, after the pager and adapters
   * they update exist.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = MainActivityBinding.inflate(layoutInflater)
    setContentView(binding.root)
    setupInitialAppState(savedInstanceState)
    // A restored activity has finished itself: it sets up nothing more, so no guide opens.
    if (isFinishing) return
    setupRefreshSettings()
    setupHomeGuide()
    setupContentLayout()
    setupDrawer()
    setupIndicators()
    setupContentSelection()
    observeAvailableLanguages()
    observeDownloadedLanguages()
    observeLanguageState()
    observePrimaryText()
    observeSecondaryText()
    setupPrivacyButton()
    setupVpnButton()
  }

  /**
   * The service is bound and the store listener registered before the restore check, so even an
   * instance that finishes here holds both until onDestroy releases them.
   */
  private fun setupInitialAppState(savedInstanceState: Bundle?) {
    if (preferences.getBoolean("showVKey", false)) {
      startActivity(Intent(this, VPNActivity::class.java))
    }

    serviceConnection.connect(this, this)
    DataStore.publicStore.registerChangeListener(this)

    if (savedInstanceState != null) {
      // A restored instance hands off to LauncherActivity and finishes instead of rebuilding its
      // state.
      startActivity(Intent(this, LauncherActivity::class.java))
      finish()
    }
  }

  private fun setupRefreshSettings() {
    // When the stored day differs from formatToday, the day is recorded and both guide counters
    // restart at 0.
    if (preferences.getString("refreshDay", "") != DateUtilsKt.formatToday()) {
      preferences.edit {
        putString("refreshDay", DateUtilsKt.formatToday())
      }
      preferences.edit {
        putInt("homeGuideKey", 0)
      }
      preferences.edit {
        putInt("lvGuideKey", 0)
      }
    }
  }

  /**
   * Same daily cap of two as the download guide, but with its own counter and dialog kind 1.
   */
  private fun setupHomeGuide() {
    val homeGuide = preferences.getInt("homeGuideKey", 0)
    val enableGuide = preferences.getBoolean("showKey", false)

    if (homeGuide < 2 && enableGuide) {
      ConnectTipDialog(this, 1).also { guide ->
        guide.show()
        guide.setConfirmListener { guidedVpnFlow() }
      }
      preferences.edit {
        putInt("homeGuideKey", homeGuide + 1)
      }
    }
  }

  private fun guidedVpnFlow() {
    val intent = Intent(this, VPNActivity::class.java)
    intent.putExtra("IS_AUTO", true)
    startActivity(intent)
  }

  private fun setupContentLayout() {
    (binding.viewPager.getChildAt(0) as RecyclerView).overScrollMode = RecyclerView.OVER_SCROLL_NEVER
  }

  /**
   * Drawers stay locked closed so swipes cannot open them; only the counter observer opens them.
   */
  private fun setupDrawer() {
    val drawerLayout = binding.drawerLayout

    binding.textBottomLayout.viewTreeObserver.addOnGlobalLayoutListener {
      updateIndicatorOffset()
    }

    binding.textBottomLayout.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

    drawerLayout.addDrawerListener(drawerListener)
    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

    CounterViewModel.Companion.counter.observe(this, ::onDrawerSideChanged)
  }

  /**
   * Unlocking while open lets the user swipe the drawer shut, and closing locks it again.
   */
  private val drawerListener = object : DrawerLayout.DrawerListener {
    override fun onDrawerClosed(drawerView: View) {
      binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    override fun onDrawerOpened(drawerView: View) {
      binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNDEFINED)
    }

    override fun onDrawerStateChanged(newState: Int) {}

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
      binding.textBottomLayout.systemUiVisibility = if (slideOffset == 0F) {
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
      } else View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
  }

  private fun updateIndicatorOffset() {
    indicatorOffset = binding.voiceIcon.x - binding.textIcon.x
  }

  /**
   * Example for 0: primary FR and secondary EN become EN and FR; if primary was null, primary
   * takes the secondary value and secondary stays unchanged.
   */
  private fun onDrawerSideChanged(side: Int?) {
    when (side) {
      -1 -> binding.drawerLayout.openDrawer(Gravity.START, true)
      0 -> {
        // Swap source and target items
        val textLang = primaryItemLiveData.value
        primaryItemLiveData.value = secondaryItemLiveData.value
        textLang ?: return
        secondaryItemLiveData.value = textLang
      }
      1 -> binding.drawerLayout.openDrawer(Gravity.END, true)
    }
  }

  private fun setupIndicators() {
    // With four pages a limit of 3 keeps every page alive off screen.
    binding.viewPager.offscreenPageLimit = 3

    binding.viewPager.adapter = ContentAdapter()

    binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)

    indicatorViews.forEachIndexed { index, iconView ->
      iconView.setOnClickListener {
        selectPage(binding.viewPager, index)
      }
    }
  }

  private fun selectPage(viewPager: ViewPager2, pageIndex: Int) {
    viewPager.setCurrentItem(pageIndex, true)
  }

  private fun setupContentSelection() {
    // Both drawers share one adapter, so a flag change updates both lists with a single notify.
    binding.sideList.adapter = itemAdapter
    binding.sideListOther.adapter = itemAdapter
  }

  private fun observeAvailableLanguages() {
    TranslationRepository.INSTANCE.availableLanguages.observe(this, ::onLanguagesChanged)
  }

  private fun observeDownloadedLanguages() {
    TranslationRepository.INSTANCE.downloadedLanguages.observe(this, ::onItemsLoaded)
  }

  private fun observeLanguageState() {
    TranslationRepository.INSTANCE.languageState.observe(this, ::onItemUpdated)
  }

  private fun observePrimaryText() {
    primaryTextLiveData.observe(this, ::selectFirstPageOnUpdate)
  }

  private fun observeSecondaryText() {
    secondaryTextLiveData.observe(this, ::selectFirstPage)
  }

  private fun setupPrivacyButton() {
    binding.textButton.setOnClickListener(::openPrivacy)
  }

  private fun setupVpnButton() {
    binding.voiceLayout.setOnClickListener(::openVpn)
  }

  /**
   * Each emission resets both items and replaces the adapter list.
   */
  private fun onLanguagesChanged(languages: ArrayList<TextItem>) {
    // An unknown system language maps to -1. A language that is not in the list falls back to
    // English, and the secondary item always starts at English.
    val currentLanguage = FirebaseTranslateLanguage.languageForLanguageCode(Locale.getDefault().language) ?: -1

    if (languages.contains(TextItem(currentLanguage))) {
      primaryItemLiveData.postValue(TextItem.Companion.createItem(currentLanguage))
    } else {
      primaryItemLiveData.postValue(TextItem.Companion.createItem(FirebaseTranslateLanguage.EN))
    }

    secondaryItemLiveData.postValue(TextItem.Companion.createItem(FirebaseTranslateLanguage.EN))
    itemAdapter.setItems(languages)
    itemAdapter.notifyDataSetChanged()
  }

  private fun onItemsLoaded(items: ArrayList<TextItem>) {
    items.forEach { item -> updateItem(item) }
  }

  private fun onItemUpdated(item: TextItem) = updateItem(item)

  /**
   * Only the two flags are copied into the adapter's own object; items not in the list, including
   * any that arrive before the language list, are dropped.
   */
  private fun updateItem(item: TextItem) {
    val index = itemAdapter.items.indexOf(item)
    if (index == -1) {
      return
    }

    itemAdapter.items[index].downloaded = item.downloaded
    itemAdapter.items[index].downloading = item.downloading
    itemAdapter.notifyItemChanged(index)
  }

  /**
   * Returns false without a toast when the item is not listed; the toast appears only for a listed
   * item that is not downloaded.
   */
  fun isItemDownloaded(item: TextItem): Boolean {
    val indexOf = itemAdapter.items.indexOf(item)
    var downloaded = false

    if (indexOf != -1) {
      downloaded = itemAdapter.items[indexOf].downloaded

      if (!downloaded) {
        Toast.makeText(
          this,
          getString(R.string.text_not_downloaded, item.languageName),
          Toast.LENGTH_SHORT,
        )
          .show()
      }
    }

    return downloaded
  }

  /**
   * Returns false silently for an unlisted item; a listed item still downloading returns true and
   * shows a toast.
   */
  fun isItemDownloading(language: TextItem): Boolean {
    val indexOf = itemAdapter.items.indexOf(language)
    var downloading = false

    if (indexOf != -1) {
      downloading = itemAdapter.items[indexOf].downloading

      if (downloading) {
        Toast.makeText(
          this,
          getString(R.string.text_downloading, language.languageName),
          Toast.LENGTH_SHORT,
        )
          .show()
      }
    }

    return downloading
  }

  /**
   * The text is ignored; any new value jumps back to the first page.
   */
  private fun selectFirstPage(text: String?) = selectPage(binding.viewPager, 0)

  private fun selectFirstPageOnUpdate(text: String?) = selectPage(binding.viewPager, 0)

  private fun openPrivacy(view: View) {
    startActivity(Intent(this, PrivacyActivity::class.java))
  }

  private fun openVpn(view: View) {
    startActivity(Intent(this, VPNActivity::class.java))
  }

  override fun onStart() {
    super.onStart()
    // Each start reloads the ad and cancels a refresh still queued from before.
    showAd()
  }

  override fun onResume() {
    super.onResume()
    MainAdSlot.load()
    TextAdSlot.load()
    // The dot is selected only while the shared VPN state is Connected.
    binding.dotView.isSelected = vpnState == BaseService.State.Connected
  }

  override fun onDestroy() {
    // Removing the refresh stops showAd running on a destroyed activity; the disconnect and
    // unregister undo setupInitialAppState.
    handler.removeCallbacks(refreshRunnable)
    serviceConnection.disconnect(this)
    DataStore.publicStore.unregisterChangeListener(this)

    Core.stopService()
    super.onDestroy()
  }

  override fun onPreferenceDataStoreChanged(store: PreferenceDataStore, key: String) {
    // A change of serviceMode rebinds the service so the connection follows the new mode.
    if (key == "serviceMode") {
      serviceConnection.disconnect(this)
      serviceConnection.connect(this, this)
    }
  }

  override fun onServiceConnected(service: IShadowsocksService) {
    val state = try {
      // The service state is an ordinal into State.values(); a RemoteException falls back to Idle.
      BaseService.State.values()[service.state]
    } catch (e: RemoteException) {
      e.printStackTrace()
      BaseService.State.Idle
    }

    updateUiState(state)
  }

  override fun stateChanged(state: BaseService.State, profileName: String?, msg: String?) {
    updateUiState(state, msg)
  }

  inner class ContentAdapter : FragmentStateAdapter(this@MainActivity) {
    override fun getItemCount(): Int {
      return pages.size
    }

    override fun createFragment(position: Int): Fragment {
      // Returns the prebuilt instances from pages rather than creating new ones.
      return pages[position]
    }
  }

  override fun onBackPressed() {
    // Back sends the task to the background instead of finishing this activity.
    moveTaskToBack(true)
  }

  /**
   * Linear per channel: progress 0 gives white, 1 gives blue; a channel going from 255 to 0 is 127
   * at progress 0.5 after truncation, with alpha fixed at 255.
   */
  private fun createTint(progress: Float): ColorStateList {
    val red = (startRed + redDelta * progress).toInt()
    val blue = (startBlue + blueDelta * progress).toInt()
    val green = (startGreen + progress * greenDelta).toInt()

    val color = Color.argb(255, red, green, blue)
    return ColorStateList.valueOf(color)
  }
}

/*
 * Base ViewModel that turns navigation, dialog and view requests into one-shot UI events for the
 * observing screen. In onCreate it resolves its model, either passed to the constructor or found
 * from the subclass's generic argument. It also owns an Rx disposable set and a coroutine scope.
 * Both are created only on first use and released in onCleared, after the model is released. Each
 * request method sets a value on one lazily created SingleLiveEvent inside UIChangeLiveData, and
 * the view decides how to act on it.
 */
package com.evlavo.fund.base.vm

import android.app.Application
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.evlavo.dialog.DialogManager.Builder as DialogBuilder
import com.evlavo.fund.base.utils.SingleLiveEvent
import com.evlavo.fund.base.vm.entity.EmptyViewEntity
import com.evlavo.fund.base.vm.entity.LoadingDialogEntity
import com.evlavo.fund.base.vm.entity.RouterFragEntity
import com.evlavo.fund.base.vm.entity.StartActivityEntity
import com.evlavo.fund.base.vm.nav.ActivityLauncher
import com.evlavo.fund.base.vm.nav.BundleReceiver
import com.evlavo.fund.base.vm.nav.FragmentRouter
import com.evlavo.fund.base.vm.nav.ImageTarget
import com.evlavo.fund.base.vm.nav.Navigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.lang.reflect.ParameterizedType

open class BaseViewModel<M : BaseModel>(app: Application): AndroidViewModel(app)
		, IViewModel, ImageTarget, BundleReceiver, ActivityLauncher, Navigator, FragmentRouter {
	lateinit var mModel: M
	private lateinit var mCompositeDisposable: io.reactivex.disposables.CompositeDisposable
	protected lateinit var mCoroutineScope: CoroutineScope

	/**
	 * Becomes false only through the secondary constructor, so a model passed in is never replaced
	 * in onCreate.
	 */
	private var autoCreate = true

	/**
	 * Each getter creates its event on first access and stores it in the backing field. Later
	 * reads return the same instance, so the observing view and the sending methods share one
	 * SingleLiveEvent per kind. An event nobody touches is never allocated.
	 */
	class UIChangeLiveData : SingleLiveEvent<Any?>() {
		private var finishEventField: SingleLiveEvent<Void?>? = null
		private var backEventField: SingleLiveEvent<Void?>? = null
		private var messageEventField: SingleLiveEvent<LoadingDialogEntity>? = null
		private var popEventField: SingleLiveEvent<Void?>? = null
		private var resultEventField: SingleLiveEvent<Pair<Int, DialogBuilder>>? = null
		private var fragmentEventField: SingleLiveEvent<RouterFragEntity>? = null
		private var viewEventField: SingleLiveEvent<EmptyViewEntity>? = null
		private var keyboardEventField: SingleLiveEvent<Void?>? = null
		private var refreshEventField: SingleLiveEvent<Void?>? = null
		private var dismissEventField: SingleLiveEvent<Void?>? = null
		private var titleEventField: SingleLiveEvent<String>? = null
		private var intentEventField: SingleLiveEvent<StartActivityEntity?>? = null
		val finishEvent get() = finishEventField.orCreate().also { finishEventField = it }
		val backEvent get() = backEventField.orCreate().also { backEventField = it }
		val messageEvent get() = messageEventField.orCreate().also { messageEventField = it }
		val popEvent get() = popEventField.orCreate().also { popEventField = it }
		val resultEvent get() = resultEventField.orCreate().also { resultEventField = it }
		val fragmentEvent get() = fragmentEventField.orCreate().also { fragmentEventField = it }
		val viewEvent get() = viewEventField.orCreate().also { viewEventField = it }
		val keyboardEvent get() = keyboardEventField.orCreate().also { keyboardEventField = it }
		val refreshEvent get() = refreshEventField.orCreate().also { refreshEventField = it }
		val dismissEvent get() = dismissEventField.orCreate().also { dismissEventField = it }
		val titleEvent get() = titleEventField.orCreate().also { titleEventField = it }
		val intentEvent get() = intentEventField.orCreate().also { intentEventField = it }

		/**
		 * Returns the receiver when it exists, otherwise a new event; the getter's also block then
		 * caches the result.
		 */
		private fun <T> SingleLiveEvent<T>?.orCreate(): SingleLiveEvent<T> = this ?: SingleLiveEvent()
	}

	/**
	 * View 与 ViewModel 之间的 UI 事件传递
	 */
	val uiChangeLiveData by lazy { UIChangeLiveData() }

	// 由外部传入 model，则不自动create
	constructor(app: Application, model: M): this(app){
		autoCreate = false
		this.mModel = model
	}

	override fun onCreate(owner: LifecycleOwner) {
		// 通过泛型参数获取 Model 类型并创建
		if(autoCreate && !this::mModel.isInitialized) {
			// Only the direct superclass is inspected. For FooVM : BaseRecyclerVM<FooModel>,
			// actualTypeArguments[0] is FooModel. A subclass of FooVM that declares no type
			// argument gets a non-parameterized superclass, and no model is created.
			val superClass = javaClass.genericSuperclass
			val modelTarget = if (superClass is ParameterizedType) {
				// The as? cast yields null when the argument is not a plain Class, for example a
				// parameterized model type, and then no model is assigned.
				superClass.actualTypeArguments[0] as? Class<M>
			} else null
			// Skips the bare BaseModel type, so a ViewModel declared with BaseModel keeps mModel
			// uninitialized.
			if(modelTarget!= null && modelTarget != BaseModel::class.java) {
				// The flag from shouldCreateModel is passed to the repository, which decides
				// whether to build a new instance.
				mModel = ModelRepository.getInstance().getRepository(modelTarget,shouldCreateModel()) as M
			}
		}
	}

	fun launch(block: suspend CoroutineScope.() -> Unit) {
		ensureScope()
		// The scope uses SupervisorJob on the main dispatcher: one failing block does not cancel
		// its siblings. After onCleared cancels the scope, newly launched blocks are cancelled at
		// once.
		mCoroutineScope.launch { block() }
	}
	private fun ensureScope() {
		if (!this::mCoroutineScope.isInitialized) mCoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
	}
	fun addDisposable(disposable: io.reactivex.disposables.Disposable) {
		// An already disposed item is skipped, so it never forces creation of the composite.
		if (disposable.isDisposed) return
		if (!this::mCompositeDisposable.isInitialized) mCompositeDisposable = io.reactivex.disposables.CompositeDisposable()
		mCompositeDisposable.add(disposable)
	}

	/**
	 * ViewModel被摧毁释放的资源
	 */
	override fun onCleared() {
		// Guarded because a ViewModel whose model was never resolved must not touch the lateinit
		// field.
		if (this::mModel.isInitialized) mModel.release()
		releaseResources()
	}

	private fun releaseResources() {
		if (this::mCompositeDisposable.isInitialized) mCompositeDisposable.dispose()
		if (this::mCoroutineScope.isInitialized) mCoroutineScope.cancel()
	}

	protected open fun shouldCreateModel(): Boolean = true

	override fun bindView(view: View?) {
		uiChangeLiveData.viewEvent?.setValue(EmptyViewEntity(view))
	}

	override fun showImageStyleAt(url: String?, placeholder: Drawable?, radius: Int, drawableRes: Int) {
		uiChangeLiveData.viewEvent?.setValue(EmptyViewEntity(url, placeholder, radius, drawableRes, null))
	}

	override fun onHidden() {
		// Null still reaches the observer, because setValue raises the pending flag whatever the
		// value is.
		uiChangeLiveData.viewEvent?.setValue(null)
	}

	/**
	 * Fragment切换
	 */
	override fun startFragmentInActivity(atyPath: String, fragPath: String, bundle: Bundle?, requestCode: Int, flags: Int) {
		uiChangeLiveData.fragmentEvent?.setValue(RouterFragEntity(atyPath, fragPath, bundle, requestCode, flags))
	}

	/**
	 * 弹窗
	 */
	override fun showContent() {
		// Sends null on the same event that navigateTo fills with a LoadingDialogEntity, so the
		// observer tells the two cases apart by null.
		uiChangeLiveData.messageEvent?.setValue(null)
	}

	override fun showEmpty() {
		// Emits popEvent, and showError below emits backEvent; both carry no value.
		uiChangeLiveData.popEvent?.emitNull()
	}

	override fun showError() {
		uiChangeLiveData.backEvent?.emitNull()
	}

	override fun navigateTo(message: String?, cancelable: Boolean, touchOutside: Boolean) {
		uiChangeLiveData.messageEvent?.setValue(LoadingDialogEntity(message, cancelable, touchOutside))
	}

	/**
	 * Activity切换
	 */
	override fun startActivity(intent: Intent, requestCode: Int, bundle: Bundle?) {
		uiChangeLiveData.intentEvent?.setValue(StartActivityEntity(intent, requestCode, bundle))
	}

	override fun startActivityWithRequest(arg: DialogBuilder, requestCode: Int) {
		// The request code goes first in the Pair and the dialog builder second.
		uiChangeLiveData.resultEvent?.setValue(Pair(requestCode, arg))
	}

	override fun onVisible() {
		uiChangeLiveData.keyboardEvent?.emitNull()
	}

	override fun onEnter() {
		uiChangeLiveData.refreshEvent?.emitNull()
	}

	override fun onExit() {
		uiChangeLiveData.dismissEvent?.emitNull()
	}

	override fun startRoute(title: String) {
		uiChangeLiveData.titleEvent?.setValue(title)
	}

	/**
	 * Each super<...> call picks that interface's default body, with no extra behavior added here.
	 */
	override fun restoreState(bundle: Bundle?)  = super<BundleReceiver>.restoreState(bundle)
	override fun showImage(url: String?, placeholder: Drawable?) = super<ImageTarget>.showImage(url, placeholder)
	override fun showImageStyle(url: String?, placeholder: Drawable?, radius: Int) = super<ImageTarget>.showImageStyle(url, placeholder, radius)
	override fun startFragment(fragPath: String, bundle: Bundle?) = super<FragmentRouter>.startFragment(fragPath, bundle)
	override fun startFragmentForResult(fragPath: String, bundle: Bundle?, requestCode: Int) = super<FragmentRouter>.startFragmentForResult(fragPath, bundle, requestCode)
	override fun startFragmentWithFlags(fragPath: String, bundle: Bundle?, requestCode: Int, flags: Int) = super<FragmentRouter>.startFragmentWithFlags(fragPath, bundle, requestCode, flags)
	/**
	 * The target path is ignored; only a valueless finishEvent is emitted.
	 */
	override fun navigateBack(targetAtyPath: String) = uiChangeLiveData.finishEvent.emitNull()
	@OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
	override fun onDestroy(owner: LifecycleOwner) = super<IViewModel>.onDestroy(owner)
	@OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
	override fun onPause(owner: LifecycleOwner) = super<IViewModel>.onPause(owner)
	@OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
	override fun onResume(owner: LifecycleOwner) = super<IViewModel>.onResume(owner)
	@OnLifecycleEvent(Lifecycle.Event.ON_START)
	override fun onStart(owner: LifecycleOwner) = super<IViewModel>.onStart(owner)
	@OnLifecycleEvent(Lifecycle.Event.ON_STOP)
	override fun onStop(owner: LifecycleOwner) = super<IViewModel>.onStop(owner)
	/**
	 * Emits the same dismissEvent as onExit, so the view cannot tell these two calls apart.
	 */
	override fun dismissDialog() = uiChangeLiveData.dismissEvent.emitNull()
}

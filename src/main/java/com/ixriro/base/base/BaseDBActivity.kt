/*
 * Finds the binding class by reflection on the subclass's generic supertype, calls its static
 * inflate(LayoutInflater), and keeps the result in mBinding before any hook runs. Subclasses may
 * therefore use mBinding from initView onward.
 */
package com.ixriro.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import java.lang.reflect.ParameterizedType

/**
 * Activity base that inflates the data binding named by its type argument, sets it as the content
 * view, then runs the IBaseActivity steps in order: view, listeners, data, observers.
 */
abstract class BaseDBActivity<VB : ViewDataBinding> : IMainActivity(), IBaseActivity {
    lateinit var mBinding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = inflateBinding()
        // Set before the hooks run, so LiveData bound in the layout is observed with this
        // activity's lifecycle from the first update.
        mBinding.lifecycleOwner = this
        setContentView(mBinding.root)
        initView(mBinding.root)
        initViewListener()
        initData()
        initObserver()
    }

    @Suppress("UNCHECKED_CAST")
    private fun inflateBinding(): VB {
        var type = javaClass.genericSuperclass
        // Walks up from the concrete class until it meets BaseDBActivity<X> itself. For example,
        // with A : B() and B : BaseDBActivity<XBinding>(), the second pass finds it. The type
        // argument must be a concrete class, since it is cast to Class.
        while (type !is ParameterizedType || type.rawType != BaseDBActivity::class.java) {
            type = ((if (type is ParameterizedType) type.rawType else type) as Class<*>).genericSuperclass
        }
        val bindingClass = type.actualTypeArguments[0] as Class<VB>
        // Each generated binding has a static inflate(LayoutInflater), so the call is invoked with
        // a null receiver.
        return bindingClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
    }

    override fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun showToastLong(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
    }

    override fun showLoading() {
    }

    override fun dismissLoading() {
    }
}

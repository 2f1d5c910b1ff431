package app.auth

import androidx.lifecycle.Observer
import app.util.ToastUtils
import net.lorvabex.professionals.models.BaseModel
import resource.ApiResource

/**
 * Follows the authentication screen's login request: a loading dialog while it runs; its answer
 * goes on to the view model's result, which the screen observes as well; a failure shows the
 * server's message.
 */
class LoginRequestObserver(private val fragment: AuthenticationFragment) : Observer<ApiResource<*>> {

    override fun onChanged(value: ApiResource<*>) {
        when (value.status) {
            ApiResource.Status.LOADING -> fragment.showLoading()
            ApiResource.Status.SUCCESS -> {
                fragment.dismissLoading()
                (value.data as? BaseModel)?.let { fragment.viewModel.resultLiveData.value = it }
            }
            else -> {
                fragment.dismissLoading()
                ToastUtils.showErrorToast(fragment.mContext, value.message)
            }
        }
    }
}

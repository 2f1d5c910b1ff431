package fragments;

import androidx.fragment.app.Fragment;

import net.lorvabex.professionals.networking.retrofit_latest.MyServiceInterceptor;

/**
 * Fragment that receives the service interceptor from the fragment component.
 */
public class InterceptorFragment extends Fragment {
    public MyServiceInterceptor serviceInterceptor;
}

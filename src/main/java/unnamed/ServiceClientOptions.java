/*
 * Declaring HasOptions means the API is built with these options, so every ServiceClient has its
 * action and descriptor.
 */
package unnamed;

import com.google.android.gms.common.api.Api;

/** The options a ServiceClient is built with: the service it binds to. */
final class ServiceClientOptions implements Api.ApiOptions.HasOptions {
    final String startServiceAction;
    final String serviceDescriptor;

    ServiceClientOptions(String startServiceAction, String serviceDescriptor) {
        this.startServiceAction = startServiceAction;
        this.serviceDescriptor = serviceDescriptor;
    }
}

// Stand-in for RxHttp (not served here): the cache mode that the app names.
package rxhttp.wrapper.cahce;

public enum CacheMode {
    REQUEST_NETWORK_FAILED_READ_CACHE
}

// Stand-in for Yandex Metrica's DataSender: where analytics events would be sent; only the type
// is named in the code.
package com.yandex.metrica.rtm.client;

public interface DataSender {
}

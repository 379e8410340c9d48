/*
 * Plain Binder for CheckNewService; the constructor ignores the service.
 */
package unnamed;

import android.os.Binder;

import welvavan.com.client3499656.CheckNewService;

// 绑定服务的Binder实例
public final class ServiceBinder extends Binder
{
	public ServiceBinder(CheckNewService service) { }
}

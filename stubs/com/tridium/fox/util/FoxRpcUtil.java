// Stand-in of Niagara: only the members that the httpClient module calls.
package com.tridium.fox.util;

import java.lang.reflect.Method;
import java.util.Optional;

import javax.baja.sys.BObject;

/** No Fox: the station is in this process, so an RPC is a call. */
public final class FoxRpcUtil {
  /** @return what the target's public method of that name returns for the arguments */
  @SuppressWarnings("unchecked")
  public static <T> Optional<T> doRpc(BObject target, String methodName, Object[] args) throws Exception {
    for (Method method : target.getClass().getMethods()) {
      if (method.getName().equals(methodName)) {
        return Optional.ofNullable((T) method.invoke(target, args));
      }
    }
    throw new NoSuchMethodException(methodName);
  }
}

/*
 * Stateless single-instance factory: create() returns INSTANCE, and each get() builds a new
 * RxEventBus.
 */
package competent.groove.feetport.network.utils;

import dagger.internal.Factory;

public enum RxEventBusFactory implements Factory<RxEventBus> {
  INSTANCE;

  @Override
  public RxEventBus get() {
    return new RxEventBus();
  }

  public static Factory<RxEventBus> create() {
    return INSTANCE;
  }
}

package org.selmeto.hCard.factory.factory

import org.selmeto.hCard.HCard

class TelephoneFactory extends AbstractFactory {

  @Override
  public Object newInstance(FactoryBuilderSupport factoryBuilderSupport, Object name, Object value, Map map) {

    def tel = null
    // A Tel passed as the node value is reused as is; with no value, the Tel is built from
    // attributes instead.
    if (FactoryBuilderSupport.checkValueIsType(value, name, HCard.Tel)) {
      tel = value
    } else {
      // Removing number and types consumes those attributes, so the builder does not apply them
      // again as properties.
      tel = new HCard.Tel(map.remove("number") as String, map.remove("types") as String[])
    }
    return tel

  }

  @Override
  void setParent(FactoryBuilderSupport factoryBuilderSupport, Object parent, Object child) {
    // Each tel child is appended to the parent's tels list, so repeated tel nodes accumulate.
    parent.tels.add(child)
  }
}

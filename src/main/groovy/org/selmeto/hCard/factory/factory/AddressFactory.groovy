/*
 * Builds HCard.Address objects for a Groovy builder and attaches each one to its parent node.
 * newInstance reuses a value that is already an Address, or otherwise assembles one from the
 * node's named attributes, taking those keys out of the map. setParent then appends the finished
 * address to the parent's adrs collection.
 */
package org.selmeto.hCard.factory.factory

import org.selmeto.hCard.HCard

/**
 * Creates addresses.
 * The following syntax can be used when calling this factory:
 * <code>
 * Map attributes = [streetAddress:"Street 1", extendedAddress:"Suburbs", locality:"Big City", region:"Huge Region", postalCode:"A-1234", countryName:"Ruritania"]
 * hcard.adr(attributes)
 * </code>
 */
class AddressFactory extends AbstractFactory {

    @Override
    def newInstance(FactoryBuilderSupport factoryBuilderSupport, name, value, Map map) {
        def address = null
        //use value if it is already an address. If not, we use map.
        if (FactoryBuilderSupport.checkValueIsType(value, name, HCard.Address)) {
            address = value
        } else {
            //missing or empty types default to an empty list
            def types = map.types ?: []
            //missing or empty values default to empty strings
            def streetAddress = map.remove('streetAddress') ?: ''
            // Removing each key consumes it, so the builder does not later treat it as a leftover
            // attribute; for example [locality:'Big City'] gives locality 'Big City' and region
            // ''.
            def extendedAddress = map.remove('extendedAddress') ?: ''
            def locality = map.remove('locality') ?: ''
            def postOfficeBox = map.remove('postOfficeBox') ?: ''
            def region = map.remove('region') ?: ''
            def postalCode = map.remove('postalCode') ?: ''
            def countryName = map.remove('countryName') ?: ''

            // Arguments are positional, and postOfficeBox sits between locality and region.
            address = new HCard.Address(types, streetAddress, extendedAddress, locality, postOfficeBox, region, postalCode, countryName)
        }
        return address
    }

    @Override
    void setParent(FactoryBuilderSupport factoryBuilderSupport, parent, child) {
        // The parent must expose an adrs collection, and each address node appends to it, so two
        // adr nodes give two entries.
        parent.adrs.add(child)
    }

}

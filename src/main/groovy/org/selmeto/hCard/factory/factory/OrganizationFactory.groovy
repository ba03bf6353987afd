/*
 * Builds HCard.Organization nodes for a Groovy factory builder, reusing an Organization passed as
 * the node value or making one from attributes, then adding it to the parent's orgs collection.
 */
package org.selmeto.hCard.factory.factory

import groovy.util.AbstractFactory
import groovy.util.FactoryBuilderSupport
import org.selmeto.hCard.HCard

class OrganizationFactory  extends AbstractFactory {

    def newInstance(FactoryBuilderSupport builder, Object name, Object value, Map attributes) {
        def org = null
        if (FactoryBuilderSupport.checkValueIsType( value, name, HCard.Organization )) {
            org = value
        } else {
            // Removing name and unit keeps the builder from applying them again as properties
            // later; a missing key passes null.
            org = new HCard.Organization(
                attributes.remove('name'),
                attributes.remove('unit'))
        }
        return org
    }

    public void setParent(FactoryBuilderSupport builder, Object parent, Object child) {
        // The parent node must expose a mutable orgs collection.
        parent.orgs.add(child)
    }
}

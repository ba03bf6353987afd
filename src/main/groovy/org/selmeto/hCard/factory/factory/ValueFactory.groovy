/*
 * Builds plain values for single-valued hCard builder nodes and sets each one on its parent node.
 * newInstance converts the value attribute according to the node name, and setParent writes the
 * result onto the parent under the name stored by the latest newInstance call.
 */
package org.selmeto.hCard.factory.factory

import org.codehaus.groovy.runtime.InvokerHelper
import org.joda.time.DateTime
import org.joda.time.Instant

class ValueFactory extends AbstractFactory {

     /**
      * Carries the node name from newInstance to setParent.
      */
     def name

    /**
     * this is only concerned with accepting values
     */
    @Override
    public Object newInstance(FactoryBuilderSupport builder, Object name, Object value,
               Map attributes) {
        Object obj = null

        attributes.remove('list')
        this.name = name //lets assume its not a list value
        // Names other than these four yield null.
        switch (name) {
            case 'uid':
                obj = attributes.remove('value')
                break

            case 'rev':
            case 'bday':
                // Dates become epoch milliseconds. Any other type leaves obj null and the value
                // attribute in place.
                if (attributes.value instanceof Long) {
                    obj = attributes.remove('value')
                } else if (attributes.value instanceof Date) {
                    obj = attributes.remove('value').getTime()
                } else if (attributes.value instanceof Instant ||
                        attributes.value instanceof DateTime)
                {
                    obj = attributes.remove('value').getMillis()
                }
                break

            //set offset form
            case 'tz':
                def tz = TimeZone.getTimeZone(attributes.remove('value'))
                // The raw offset ignores daylight saving, so "GMT+02:00" gives 7200000.
                obj = tz.getRawOffset()
                break

            case 'sortString':
                obj = attributes.remove('value')
                break
        }
        return obj

    }
    
    @Override
    void setParent(FactoryBuilderSupport builder, Object parent, Object child){

        InvokerHelper.setProperty(parent, name, child)

    }


}

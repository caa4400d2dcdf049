// Stand-in for the Cosmic platform (kd.bos): a list of data objects.
package kd.bos.dataentity.entity;

import java.util.ArrayList;

/**
 * 数据对象集合
 */
public class DynamicObjectCollection extends ArrayList<DynamicObject> {
}

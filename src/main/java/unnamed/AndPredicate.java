/*
 * Combines a list of predicates with logical AND: apply tests them in list order and stops at the
 * first that fails, so an empty list accepts every input.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public final class AndPredicate implements Predicate, Serializable{

	public AndPredicate(List list)
	{
		// The caller's list is stored, not copied, so later changes to it change this predicate.
		predicates = list;
	}

	public final boolean apply(Object obj)
	{
		for(int i = 0; i < predicates.size(); i++)
			if(!((Predicate)predicates.get(i)).apply(obj))
				return false;

		return true;
	}

	public final boolean equals(Object obj)
	{
		if(obj instanceof AndPredicate)
		{
			AndPredicate andpredicate = (AndPredicate)obj;
			return predicates.equals(andpredicate.predicates);
		} else
		{
			return false;
		}
	}

	public final int hashCode()
	{
		return 0x12472c2c + predicates.hashCode();
	}

	public final String toString()
	{
		StringBuilder stringbuilder = (new StringBuilder()).append("Predicates.and(");
		boolean flag = true;
		Object obj;
		// The comma goes before every element but the first, e.g. two entries a and b give
		// Predicates.and(a,b).
		for(Iterator iterator = predicates.iterator(); iterator.hasNext(); stringbuilder.append(obj))
		{
			obj = iterator.next();
			if(!flag)
				stringbuilder.append(',');
			flag = false;
		}

		return stringbuilder.append(')').toString();
	}

	public final List predicates;
}

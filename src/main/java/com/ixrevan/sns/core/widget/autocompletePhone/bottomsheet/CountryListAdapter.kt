/*
 * Adapts a list of Country objects for a list or dropdown and filters it by a typed query, showing
 * each row as a name with its flag. The adapter starts with no items of its own. countries is the
 * fixed source, and only the filter's published results fill the adapter, so rows appear after a
 * filter pass. Both row methods share one binding path.
 */
package com.ixrevan.sns.core.widget.autocompletePhone.bottomsheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.ixrevan.sns.core.R
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.common.Country
import com.ixrevan.sns.core.common.CountryFlags
import com.ixrevan.sns.core.common.FuzzyMatcher
import java.text.Collator
import java.util.Collections

class CountryListAdapter(
    context: Context,
    resource: Int,
    val countries: List<Country>
) : ArrayAdapter<Country>(context, resource) {

    /**
     * Recomputed from countries on every read, so each read returns a new list.
     */
    val countryNames: List<String>
        get() = countries.map { it.name }.toList()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return bindView(convertView, position, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return bindView(convertView, position, parent)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val data = FilterResults()

                // A null query keeps every name; otherwise a name stays when the fuzzy matcher's
                // containsApprox(1, name) accepts it, keeping the order of countries.
                val filtered = constraint?.let { query ->
                    val fuzzyMatching = FuzzyMatcher(query.trim().toString())
                    countryNames.filter { word ->
                        fuzzyMatching.containsApprox(1, word)
                    }
                } ?: countryNames

                val collator = Collator.getInstance(SNSMobileSDK.locale)
                Collections.sort(countryNames, collator)

                // Maps each kept name back to the first Country with exactly that name, so
                // countries sharing a name all resolve to that first one.
                val sortedCountriesObjects = filtered.mapNotNull {
                    countries.find { country ->
                        it == country.name
                    }
                }.toMutableList()

                val priority: List<Country> = sortedCountriesObjects.filter {
                    it.matchesQuery(constraint?.trim().toString())
                }

                // Move countries matching the query to the top of the list
                for (p in priority) {
                    val position = sortedCountriesObjects.indexOf(p)
                    sortedCountriesObjects.add(0, sortedCountriesObjects.removeAt(position))
                }

                data.values = sortedCountriesObjects
                data.count = sortedCountriesObjects.size
                return data
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Contents are replaced only when the results hold a list; otherwise the adapter
                // is left as it was.
                val sortedCountries = results?.values as? List<Country>
                sortedCountries?.let {
                    clear()
                    addAll(sortedCountries)
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Reuses convertView when one is given, else inflates the item layout. text1 gets the country
     * name and icon gets its flag, and either view is skipped if the row lacks that id.
     */
    private fun bindView(convertView: View?, position: Int, parent: ViewGroup): View {
        val row = convertView ?: LayoutInflater.from(context)
            .inflate(R.layout.sns_countries_list_item, parent, false)
        val country = getItem(position)
        row?.findViewById<TextView?>(android.R.id.text1)?.text = country?.name
        row?.findViewById<AppCompatImageView>(android.R.id.icon)?.setImageDrawable(
            country?.let { CountryFlags.getFlag(country, context) })
        return row!!
    }
}

package com.ixrevan.sns.core.data.model

import java.util.Comparator

// Orders documents by the position of their type in the applicant's required document sets.
internal class DocumentComparator(private val applicant: Applicant) : Comparator<Document?> {

    override fun compare(
        lhs: Document?,
        rhs: Document?
    ): Int {
        // A null document or a type absent from the doc sets both yield -1, so they sort before
        // every listed type.
        val ldi = lhs?.let { document ->
            applicant.requiredIdDocs.docSets.indexOfFirst { it.idDocSetType == document.type }
        } ?: -1
        val rdi = rhs?.let { document ->
            applicant.requiredIdDocs.docSets.indexOfFirst { it.idDocSetType == document.type }
        } ?: -1
        // Subtraction is safe because both indexes lie between -1 and the doc set count.
        return ldi - rdi
    }
}

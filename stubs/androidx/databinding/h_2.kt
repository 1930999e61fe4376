// Stand-in name: data binding's ViewDataBinding as the weak listeners' Kotlin callers name it (no second class).
package androidx.databinding

typealias h_2 = ViewDataBinding

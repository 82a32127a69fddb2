package rs.laguna.edenbooks.ui.adapter

/**
 * The screens' list adapter: (items, row layout, holder kind), as SelectionAdapter.
 */
typealias Adapter = app.ui.adapter.SelectionAdapter

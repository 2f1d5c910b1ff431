/*
 * Shows tests and packages as rows of one RecyclerView list, with a separate data-binding layout
 * for each item kind. getItemViewType turns each item into a view-type constant,
 * onCreateViewHolder inflates the layout for that constant into a holder, and onBindViewHolder
 * gives that holder's binding the shared view model, the item and its position. List updates go
 * through ListAdapter, diffed by ItemDiffCallback.
 */
package testpackages.adapter

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TestAndPackagesBinding as ItemDiagonsticPackageBinding
import app.databinding.InvestigationTestItemBindingBase as ItemDiagonsticTestBinding
import app.filters.CoroutineLauncher
import logging.AppLogger as AppLog
import net.lorvabex.professionals.R
import net.lorvabex.professionals.eprescription.fragments.test_and_packages.TestAndPackagesViewModel

/**
 * The one view model is handed to every bound row, so all rows share it.
 */
class TestAndPackagesAdapter(private val viewModel: TestAndPackagesViewModel) :
    ListAdapter<TestAndPackagesItem, RecyclerView.ViewHolder>(ItemDiffCallback()) {

    companion object {
        /**
         * These values link getItemViewType to onCreateViewHolder, so the same constant must pick
         * the same item kind in both places.
         */
        private const val TEST_TYPE = 0
        private const val PACKAGE_TYPE = 1
    }

    override fun getItemViewType(position: Int): Int {
        // TestAndPackagesItem is sealed, so this when needs no else branch, and a new subtype will
        // not compile until it gets a branch here.
        return when (getItem(position)) {
            is TestAndPackagesItem.TestItem -> {
                AppLog.logger.log("getItemViewType = TEST_TYPE")
                TEST_TYPE
            }

            is TestAndPackagesItem.PackageItem -> {
                AppLog.logger.log("getItemViewType = PACKAGE_TYPE")
                PACKAGE_TYPE
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItem(position)) {
            is TestAndPackagesItem.TestItem -> {
                AppLog.logger.log("type = TestsAndPackages.TestItem")
                // The safe cast means a holder of the wrong class leaves the row unbound rather
                // than throwing.
                val tag2 = (holder as? SectionViewHolder)
                if (tag2 != null) {
                    val item = getItem(position) as TestAndPackagesItem.TestItem
                    val binding = tag2.binding
                    binding.setViewModel(viewModel)
                    binding.setItem(item)
                    // The position is the one passed to this bind call, so it can go stale if rows
                    // move without being rebound.
                    binding.setPosition(position)
                }

            }

            is TestAndPackagesItem.PackageItem -> {
                AppLog.logger.log("type = TestsAndPackages.PackageItem")
                val tag2 = (holder as? ItemViewHolder)
                if (tag2 != null) {
                    val item = getItem(position) as TestAndPackagesItem.PackageItem
                    val binding = tag2.binding
                    binding.setViewModel(viewModel)
                    binding.setItem(item)
                    binding.setPosition(position)

                }
            }

        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        AppLog.logger.log("onCreateViewHolder => viewType = ${viewType}")

        return when (viewType) {
            TEST_TYPE -> {
                // attachToRoot is false because RecyclerView attaches the row view itself, and the
                // cast throws if the layout's generated binding is of another class.
                SectionViewHolder(
                    DataBindingUtil.inflate<ViewDataBinding>(
                        CoroutineLauncher.layoutInflater(
                            parent
                        ),
                        R.layout.item_diagonstic_test,
                        parent,
                        false
                    ) as ItemDiagonsticTestBinding
                )
            }

            PACKAGE_TYPE -> {
                ItemViewHolder(
                    DataBindingUtil.inflate<ViewDataBinding>(
                        CoroutineLauncher.layoutInflater(
                            parent
                        ),
                        R.layout.item_diagonstic_package,
                        parent,
                        false
                    ) as ItemDiagonsticPackageBinding
                )
            }

            // Unknown view types fall back to the test layout
            else -> {
                SectionViewHolder(
                    DataBindingUtil.inflate<ViewDataBinding>(
                        CoroutineLauncher.layoutInflater(
                            parent
                        ),
                        R.layout.item_diagonstic_test,
                        parent,
                        false
                    ) as ItemDiagonsticTestBinding
                )
            }
        }
    }

}
